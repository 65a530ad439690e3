package com.belveza.box.ui.guid.fragment.remedy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentRemedyPlanDetailBinding
import app.ui.base.BaseFragment
import app.ui.base.*
import app.guid.remedy.listener.EmptyTimeSelectListener
import app.guid.remedy.listener.RemedyPlanDialogBinder
import app.guid.remedy.listener.RemedyPlanFinishObserver
import app.guid.remedy.listener.RemedyPlanLoadObserver
import app.guid.remedy.listener.RemedyPlanSaveObserver
import app.guid.remedy.listener.RemedyPlanTimePickerListener
import app.guid.remedy.listener.RemedyPlanViewModel
import app.guid.remedy.listener.StepAdapterClickListener
import app.remind.detail.RemindStepAdapter
import app.util3.ToastUtils.show as showToast
import com.belveza.box.R
import com.belveza.box.bean.Bell
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.bean.Improve
import e.b.a.d.a
import e.b.a.g.d
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for choosing the times of three plan items and then submitting them. It receives the
 * plan, a recommendation and a chosen bell as sticky EventBus events and keeps them in viewModel.
 * One shared picker is opened for each item.
 */
class RemedyPlanDetailFragment : BaseFragment<FragmentRemedyPlanDetailBinding>(),
    View.OnClickListener {

    /**
     * Makes onHealthyPlanReceiver accept only the first HealthyPlan. EventBus redelivers sticky
     * events when a subscriber registers again, and each redelivery would otherwise replace
     * viewModel.plan along with the times and ringtones already written into it.
     */
    var healthyPlanLoaded = false
    @JvmField
    val viewModel = RemedyPlanViewModel()

    /**
     * Backing list for stepAdapter. Each picker opening rebuilds its time column from these steps'
     * times, and onBellReceiver writes a ringtone into the entry at ringtoneIndex.
     */
    @JvmField
    val planSteps = mutableListOf<HealthyPlan.PlanStep>()
    /**
     * Built on first use in loadData over planSteps. Child clicks in the list go to
     * StepAdapterClickListener, which is given this fragment.
     */
    val stepAdapter: RemindStepAdapter by lazy {
        RemindStepAdapter(planSteps).apply {
            onItemChildClickListener = StepAdapterClickListener(this@RemedyPlanDetailFragment)
        }
    }

    companion object {
        /**
         * timeType is set to 0 for the analysis time, 1 for the physique time and 2 for the drink
         * time. INITIAL_INDEX shares the value 0.
         */
        const val DEFAULT_TIME_TYPE = 0
        const val INITIAL_INDEX = DEFAULT_TIME_TYPE
    }

    @JvmField
    var timeType = DEFAULT_TIME_TYPE
    /**
     * Index into planSteps of the step whose ringtone is being chosen; it stays -1 until something
     * sets it. onBellReceiver uses it both as an index into planSteps and to choose among
     * ringtone1 to ringtone8, so it has to point at an existing step before a Bell arrives.
     */
    @JvmField
    var ringtoneIndex = -1
    /**
     * The single first-column entry for the two daily items, analysis and drink. The physique item
     * uses weekOptions instead.
     */
    val dayOptions = listOf("每日")
    /** dayOptions and weekOptions under the names the picker's listeners read. */
    @JvmField
    val dailyLabels = dayOptions
    /**
     * Seven labels starting from Sunday. For the physique item, constitutionday is parsed to an
     * int and passed as the first-column position, so 0 selects the first label here.
     */
    val weekOptions = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    @JvmField
    val weekdayLabels = weekOptions
    val hourOptions by lazy {
        mutableListOf<String>().apply {
            for (i in 0..24) {
                add(i.toString() + " 时")
            }
        }
    }
    val minuteOptions by lazy {
        mutableListOf<String>().apply {
            for (i in 0..59) {
                add(i.toString() + " 分")
            }
        }
    }
    /**
     * Second picker column for all three items. Each onClick branch clears it and refills it from
     * planSteps, so its order matches planSteps and selectedIndex points into it.
     */
    val selectedTime by lazy {
        mutableListOf<String>()
    }

    val emptyList by lazy { mutableListOf<String>() }

    /** The step times the picker offers, as the picker's listener reads them. */
    val selectedTimes: List<String> get() = selectedTime
    /**
     * Built lazily on the first picker opening, by which time activity and resources are
     * available. The same instance serves all three items, and each onClick branch resets its
     * columns and starting positions before showing it.
     */
    val timeOptionPicker: d<String> by lazy {
        val pickerOptions = a(1)
        pickerOptions.H = activity
        pickerOptions.a = RemedyPlanTimePickerListener(this)
        pickerOptions.F = R.layout.layout_picker_view_remedy_time_option
        pickerOptions.e = RemedyPlanDialogBinder(this)
        pickerOptions.d = EmptyTimeSelectListener.INSTANCE
        pickerOptions.f = ""
        pickerOptions.g = ""
        pickerOptions.h = ""
        pickerOptions.Q = true
        pickerOptions.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        pickerOptions.L = resources.getColor(R.color.color_3C3C3E)
        pickerOptions.I = resources.getColor(R.color.color_181818)
        pickerOptions.i = 0
        pickerOptions.j = 0
        pickerOptions.k = 0
        pickerOptions.K = resources.getColor(R.color.white87)
        pickerOptions.M = 0
        pickerOptions.T = 3
        pickerOptions.O = true
        pickerOptions.P = true
        pickerOptions.U = true
        pickerOptions.N = 1.8f
        d<String>(pickerOptions)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRemedyPlanDetailBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container arguments go unused.
        return FragmentRemedyPlanDetailBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Routes the back, done and item-row clicks to onClick. The three viewModel results are
     * observed with this fragment as lifecycle owner, and each observer receives the fragment.
     */
    override fun loadData() {
        binding.includeTitle.titleText.text = "确定事件"
        binding.includeTitle.imgBack.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)

        binding.viewAnalysisContainer.setOnClickListener(this)
        binding.viewPhysiqueContainer.setOnClickListener(this)
        binding.viewDrinkContainer.setOnClickListener(this)

        viewModel.loadResult.observe(this, RemedyPlanLoadObserver(this))

        viewModel.saveResult.observe(this, RemedyPlanSaveObserver(this))

        viewModel.finishResult.observe(this, RemedyPlanFinishObserver(this))

        // StepAdapter
        binding.recyclerViewRemind.apply {
            adapter = stepAdapter
        }
    }

    /**
     * Sticky, so a plan posted before this fragment registered still arrives. The plan is stored
     * before planLoaded changes, so observers of planLoaded read the new plan.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHealthyPlanReceiver(plan: HealthyPlan) {
        if (!healthyPlanLoaded) {
            healthyPlanLoaded = true
            viewModel.plan = plan
            viewModel.planLoaded.value = true
        }
    }

    /**
     * Unlike the plan, every delivery replaces the stored recommendation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRecommendReceiver(recommend: Improve.Recommend) {
        viewModel.recommend = recommend
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBellReceiver(bell: Bell) {
        // Removed first so the same Bell is not delivered again on a later registration.
        eventBus.removeStickyEvent(bell)
        planSteps[ringtoneIndex].ringtone = bell.bellUrl
        // 步骤序号对应计划中的第几个铃声
        when (ringtoneIndex) {
            0 -> {
                viewModel.plan.ringtone1 = bell.bellUrl
            }

            1 -> {
                viewModel.plan.ringtone2 = bell.bellUrl
            }

            2 -> {
                viewModel.plan.ringtone3 = bell.bellUrl
            }

            3 -> {
                viewModel.plan.ringtone4 = bell.bellUrl
            }

            4 -> {
                viewModel.plan.ringtone5 = bell.bellUrl
            }

            5 -> {
                viewModel.plan.ringtone6 = bell.bellUrl
            }

            6 -> {
                viewModel.plan.ringtone7 = bell.bellUrl
            }

            7 -> {
                viewModel.plan.ringtone8 = bell.bellUrl
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // navigateUp returns false when the back stack has nothing to pop, and in that
                // case the host activity is finished instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            R.id.view_analysis_container -> {
                // 水分测试时间选择
                timeType = 0
                selectedTime.clear()
                // Stays 0 when no step time equals moisturetime, for example when it is still
                // empty, so the first step is preselected. With step times 08:00, 12:00 and 20:00
                // and moisturetime 12:00, selectedIndex becomes 1. If two steps share a time, the
                // later one wins.
                var selectedIndex = 0
                planSteps.forEachIndexed { index, step ->
                    if (step.time == viewModel.plan.moisturetime) {
                        selectedIndex = index
                    }
                    selectedTime.add(step.time)
                }
                timeOptionPicker.o(0, selectedIndex)
                timeOptionPicker.m(dayOptions, selectedTime, null)
                view?.findViewById<TextView>(R.id.tv_title)?.text =
                    getString(R.string.analysis_time)
                val dialog = timeOptionPicker.j
                timeOptionPicker.b.layoutParams =
                    FrameLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                        resources.getDimensionPixelOffset(R.dimen.dimen_243dp),
                        Gravity.BOTTOM
                    )
                // The window can be null, and then these settings are skipped. Otherwise the sheet
                // slides in at the bottom over a 30% dim.
                dialog.window?.apply {
                    // 设置bottomSheet动画效果
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
                timeOptionPicker.i()
            }

            R.id.view_physique_container -> {
                // 每周检测体质时间选择
                timeType = 1
                selectedTime.clear()
                var selectedIndex = 0
                planSteps.forEachIndexed { index, step ->
                    if (step.time == viewModel.plan.constitutiontime) {
                        selectedIndex = index
                    }
                    selectedTime.add(step.time)
                }
                // Falls back to 0 when constitutionday is empty or not a number, because toInt
                // throws and the catch only logs. For example, "3" gives 3.
                var weekDay = 0
                try {
                    weekDay = viewModel.plan.constitutionday.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                timeOptionPicker.o(weekDay, selectedIndex)
                timeOptionPicker.m(weekOptions, selectedTime, null)
                view?.findViewById<TextView>(R.id.tv_title)?.text =
                    getString(R.string.physique_time)
                val dialog = timeOptionPicker.j
                timeOptionPicker.b.layoutParams =
                    FrameLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                        resources.getDimensionPixelOffset(R.dimen.dimen_243dp),
                        Gravity.BOTTOM
                    )
                dialog.window?.apply {
                    // 设置bottomSheet动画效果
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
                timeOptionPicker.i()
            }

            R.id.view_drink_container -> {
                // 健康饮品时间选择
                timeType = 2
                selectedTime.clear()
                var selectedIndex = 0
                planSteps.forEachIndexed { index, step ->
                    if (step.time == viewModel.plan.drinktime) {
                        selectedIndex = index
                    }
                    selectedTime.add(step.time)
                }
                timeOptionPicker.o(0, selectedIndex)
                timeOptionPicker.m(dayOptions, selectedTime, null)
                view?.findViewById<TextView>(R.id.tv_title)?.text =
                    getString(R.string.drink_time)
                val dialog = timeOptionPicker.j
                timeOptionPicker.b.layoutParams =
                    FrameLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                        resources.getDimensionPixelOffset(R.dimen.dimen_243dp),
                        Gravity.BOTTOM
                    )
                dialog.window?.apply {
                    // 设置bottomSheet动画效果
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
                timeOptionPicker.i()
            }

            R.id.btn_done -> {
                // 三项时间都已选择后再提交
                if (viewModel.plan.moisturetime.isEmpty()) {
                    showToast("请先选择水分测试时间")
                    return
                }
                if (viewModel.plan.constitutionday.isEmpty()) {
                    showToast("请先选择体质测试时间")
                    return
                }
                if (viewModel.plan.drinktime.isEmpty()) {
                    showToast("请先选择健康饮品时间")
                    return
                }

                // Reached only when all three values are set. This line only flags dialogVisible;
                // showing the dialog is left to whatever observes that value.
                viewModel.dialogVisible.value = true
            }
        }
    }
}
