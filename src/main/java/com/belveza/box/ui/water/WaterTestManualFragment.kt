/*
 * Runs the manual water-test screen: it binds the layout, attaches this fragment as click listener
 * to the title-bar and content views, and fills a three-column picker (repeat, hour, minute)
 * placed in the frame layout. It then registers three observers on the view model's LiveData and
 * sets two trigger values so data is requested only after those observers exist. Clicks toggle the
 * alarm icon, swap between the info group and the picker group, or validate the chosen end time
 * against a daily window before sending it through timeTrigger.
 */
package com.belveza.box.ui.water

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belveza.box.R
import app.databinding.GroupedStatsBinding
import app.ui.base.BaseFragment
import app.water.EmptyClickListener
import app.water.EmptyPickerListener
import app.water.ManualGroupObserver
import app.water.ManualReportDateObserver
import app.water.ManualScheduleObserver
import app.water.TimePickerListener
import app.water.WaterDetailViewModel
import app.util3.ToastUtils.showToast
import e.b.a.g.d_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * @Description 水测试手动控制Fragment
 */
class WaterTestManualFragment : BaseFragment<GroupedStatsBinding>(), View.OnClickListener {
    companion object {

        /**
         * 默认的选择器选项
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created directly on first access rather than obtained from a provider, so each fragment
     * instance owns its own view model.
     */
    val viewModel by lazy { WaterDetailViewModel() }

    /**
     * 时间格式化器
     */
    val timeFormat by lazy {
        // Only hour and minute are parsed, so every parsed value falls on the same base day and
        // the comparisons in onClick compare times of day.
        SimpleDateFormat("HH:mm", Locale.CHINA)
    }

    /**
     * 选择器：重复
     */
    private val repeatOptions by lazy {
        listOf("每天")
    }

    /**
     * 选择器：小时（24小时制）
     */
    private val hourOptions by lazy {
        // Labels run "0" to "23" without zero padding, so a column index equals the hour it shows.
        ArrayList<String>(24).apply {
            (0 until 24).forEach {
                add(it.toString())
            }
        }
    }

    /**
     * 选择器：分钟
     */
    private val minuteOptions by lazy {
        // Labels run "0" to "59", index equal to the minute.
        ArrayList<String>(60).apply {
            (0 until 60).forEach {
                add(it.toString())
            }
        }
    }

    /**
     * 时间选择器
     */
    val optionPicker: d_2<String> by lazy {
        // Built lazily because it reads binding.frameLayout, which exists only once the binding is
        // created; its first access is in loadData.
        val options = e.b.a.d.a(1)
        options.H = requireContext()
        options.a_4 = TimePickerListener(this)
        options.F = R.layout.layout_picker_view_test_date
        options.e = EmptyClickListener.INSTANCE
        options.d = EmptyPickerListener.INSTANCE
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_8sp)
        options.L = resources.getColor(R.color.color_333333)
        options.i = 0
        options.j = 0
        options.k = 0
        options.I = resources.getColor(android.R.color.transparent)
        options.K = resources.getColor(R.color.white87)
        options.M = DEFAULT_INDEX
        options.G = binding.frameLayout
        options.T = 5
        options.O = false
        options.P = false
        options.U = true
        options.N = 1.5f
        options.l = true
        options.m = true
        options.n = true
        d_2(options)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): GroupedStatsBinding {
        return GroupedStatsBinding.bind(layoutInflater.inflate(R.layout.fragment_water_test_manual, null, false))
    }

    override fun loadData() {
        binding.run {
            contentInclude.titleText.text = getString(R.string.water_test)
            contentInclude.backImage.apply {
                setOnClickListener(this@WaterTestManualFragment)
            }

            badgeImage.setOnClickListener(this@WaterTestManualFragment)
            iconImage.setOnClickListener(this@WaterTestManualFragment)
            titleText.setOnClickListener(this@WaterTestManualFragment)
            valueText.setOnClickListener(this@WaterTestManualFragment)
            subtitleText.setOnClickListener(this@WaterTestManualFragment)
        }

        optionPicker.apply {
            g(false)
            m(repeatOptions, hourOptions, minuteOptions)
            j(binding.frameLayout, false)
        }
        // Each hasObservers guard keeps a repeated loadData from attaching a second observer to
        // the same LiveData.
        if (!viewModel.userSchedule.hasObservers()) {
            viewModel.userSchedule.observe(this, ManualScheduleObserver(this))
        }
        if (!viewModel.newestReportResult.hasObservers()) {
            viewModel.newestReportResult.observe(this, ManualReportDateObserver(this))
        }
        if (!viewModel.switchedTime.hasObservers()) {
            viewModel.switchedTime.observe(this, ManualGroupObserver(this))
        }

        // Set after the observers are attached, so the schedule and report results are delivered
        // to them.
        viewModel.userScheduleTrigger.value = true

        viewModel.reportQuery.value = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 返回
            R.id.img_back -> {
                finishScreen()
            }
            // 测试报告
            R.id.tv_check_report -> {
                activity?.startActivity(Intent(requireContext(), AnalysisActivity::class.java))
            }
            // 闹钟
            R.id.img_alarm -> {
                // The icon's new selected state is stored as scheduleChecked, and the current
                // endDate is re-sent through timeTrigger.
                binding.iconImage.isSelected = !binding.iconImage.isSelected
                val time = viewModel.endDate
                viewModel.scheduleChecked = binding.iconImage.isSelected
                viewModel.timeTrigger.value = time
            }
            // 编辑
            R.id.img_edit -> {
                // Editing hides the info group and shows the picker group; cancel reverses this
                // without sending anything.
                binding.run {
                    groupInfo.isVisible = false
                    groupPicker.isVisible = true
                }
            }
            // 取消
            R.id.tv_cancel -> {
                binding.run {
                    groupInfo.isVisible = true
                    groupPicker.isVisible = false
                }
            }
            // 确定
            R.id.tv_confirm -> {
                optionPicker.l()
                try {
                    // calendar1 holds dateFilter as the window start and calendar holds startDate
                    // as the window end. When startDate is earlier, it moves to the next day, so a
                    // 22:00 to 07:00 window spans midnight.
                    val calendar1 = Calendar.getInstance()
                    calendar1.time = timeFormat.parse(viewModel.dateFilter)
                    val calendar = Calendar.getInstance()
                    calendar.time = timeFormat.parse(viewModel.startDate)
                    if (calendar.timeInMillis < calendar1.timeInMillis) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = timeFormat.parse(viewModel.endDate)
                    // endDate must be strictly inside the window: with 22:00 and 07:00, 23:30 is
                    // sent, while 12:00 is not after 22:00 and shows the toast.
                    if (calendar2.timeInMillis > calendar1.timeInMillis && calendar2.timeInMillis < calendar.timeInMillis) {
                        val time = viewModel.endDate
                        viewModel.scheduleChecked = binding.iconImage.isSelected
                        viewModel.timeTrigger.value = time
                    } else {
                        "当前时间不在作息时间之内".showToast()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
