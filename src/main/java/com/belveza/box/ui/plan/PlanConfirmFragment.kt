/*
 * Shows a plan confirmation screen where the user reviews a start date, a period in weeks, a tea
 * and a reminder, then sends a plan upload request to the view model. loadData wires the click
 * handlers and, on first entry, fills defaults from the view model's plan info: the first
 * recommended tea, today as start date, and the recommended week count. It also sets the calendar
 * range and attaches the result observers. onClick sends each row to the date picker, the shared
 * option picker, or the tea screen, whose result returns through the "requestKey_tea" listener
 * registered in onCreate.
 */
package com.belveza.box.ui.plan

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import app.databinding.FragmentPlanConfirmBinding
import app.ui.base.BaseFragment
import e.b.a.g.d_2
import e.b.a.g.f_2
import app.plan.ui.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class PlanConfirmFragment : BaseFragment<FragmentPlanConfirmBinding>(), View.OnClickListener {

    /**
     * Built directly instead of through a provider, so this fragment instance owns its own view
     * model, and the defaults checked in loadData persist only as long as this object does.
     */
    val viewModel by lazy { PlanAddViewModel() }

    /**
     * Formats the start date shown in tvStartDate as a two-digit month and day followed by the
     * Chinese unit characters.
     */
    val monthDayFormat by lazy { SimpleDateFormat("MM月dd日", Locale.CHINA) }

    /**
     * Built on the first tap of the start row and reused afterwards; selectedDate seeds the picker
     * with today and is also handed to its select listener.
     */
    val timePickerView: f_2 by lazy {
        val selectedDate = Calendar.getInstance()
        val context = requireContext()
        // Time picker options: custom layout, year/month/day columns only
        val options = e.b.a.d.a(2)
        options.H = context
        options.b = PlanDateSelectListener2(selectedDate, this@PlanConfirmFragment)
        options.c = EmptyDateSelectListener()
        options.p = selectedDate
        options.O = true
        options.F = R.layout.layout_picker_view_analysis_time
        options.e = PlanConfirmViewBinder(this@PlanConfirmFragment)
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        options.L = resources.getColor(R.color.color_A8A8A8)
        options.I = resources.getColor(R.color.color_181818)
        options.K = resources.getColor(R.color.white87)
        options.o = booleanArrayOf(true, true, true, false, false, false)
        options.t = "年"
        options.u = "月"
        options.v = "日"
        options.w = "时"
        options.x = "分"
        options.y = "秒"
        options.z = 0
        options.A = 0
        options.B = 0
        options.C = 0
        options.D = 0
        options.E = 0
        options.Q = false
        options.T = 7
        options.N = 2f
        options.M = Color.parseColor("#1A000000")
        options.U = true
        options.s = true
        f_2(options)
    }
    /**
     * List loaded into optionPicker when pickerType is 0, labelling periods of one to four weeks.
     */
    val weekOptions by lazy {
        listOf(
            "一周",
            "二周",
            "三周",
            "四周",
        )
    }
    /**
     * Stays -1 until showPicker runs, then holds 0 while the week list is loaded or 1 while
     * viewModel.days is loaded.
     */
    @JvmField var pickerType = -1

    /**
     * One picker serves both the period row and the reminder row; showPicker replaces its list
     * before every show.
     */
    val optionPicker: d_2<String> by lazy {
        val context = requireContext()
        // Option picker options with a custom layout
        val options = e.b.a.d.a(1)
        options.H = context
        options.a_4 = PlanDateSelectListener(this@PlanConfirmFragment)
        options.F = R.layout.layout_picker_view_analysis_option
        options.e = PlanConfirmButtonBinder(this@PlanConfirmFragment)
        options.d = NoOpPickListener()
        options.f = ""
        options.g = ""
        options.h = ""
        options.Q = true
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_8sp)
        options.L = resources.getColor(R.color.color_A8A8A8)
        options.I = resources.getColor(R.color.color_181818)
        options.i = 0
        options.j = 0
        options.k = 0
        options.K = resources.getColor(R.color.white87)
        options.M = Color.parseColor("#1A000000")
        options.T = 7
        options.O = true
        options.P = true
        options.U = true
        options.N = 1.5f
        options.l = true
        options.m = true
        options.n = true
        d_2<String>(options)
    }


    @JvmField val pendingItems = ArrayList<String>()

    /**
     * Produces the yyyy-MM-dd strings that bound binding.calendar's range in loadData.
     */
    val isoDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
    @JvmField val compactDateFormat = lazy { SimpleDateFormat("yyyyMMdd", Locale.CHINA) }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentPlanConfirmBinding {
        return FragmentPlanConfirmBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.includeTitle.tvTitle.text = "计划确认"

        binding.includeTitle.imgBack.setOnClickListener(this@PlanConfirmFragment)
        binding.viewStartContainer.setOnClickListener(this@PlanConfirmFragment)
        binding.viewPeriodContainer.setOnClickListener(this@PlanConfirmFragment)
        binding.viewTeaContainer.setOnClickListener(this@PlanConfirmFragment)
        binding.viewRemindContainer.setOnClickListener(this@PlanConfirmFragment)
        binding.btnNext.setOnClickListener(this@PlanConfirmFragment)

        // A title already set, e.g. from the tea screen result, is kept; only an empty title takes
        // the first recommended tea, if there is one.
        if (viewModel.title.isEmpty()) {
            val planInfo = viewModel.planInfo
            planInfo?.recommendTeas?.firstOrNull()?.let {
                viewModel.title = it.teaCode
                viewModel.remark = it.tea
            }
        }
        // The defaults below run only while startDate is null, so a later loadData call on the
        // same view model leaves the chosen start date, period and calendar setup untouched.
        if (viewModel.startDate == null) {
            val currentData = Calendar.getInstance()
            viewModel.date = currentData.time
            viewModel.startDate = currentData.time
            binding.tvStartDate.text = monthDayFormat.format(viewModel.startDate)
            binding.tvTea.text = viewModel.remark
            binding.tvRemind.text = ""

            // A dayIndex of 0 counts as unset. For example, recommendWeek 3 gives 3, while a null
            // planInfo or null recommendWeek gives 1.
            if (viewModel.dayIndex == 0) {
                viewModel.dayIndex = if (viewModel.planInfo == null) {
                    1
                } else {
                    viewModel.planInfo?.recommendWeek ?: 1
                }
            }
            binding.tvPeriod.text = "${viewModel.dayIndex}周"

            // The range runs from today to the same day ten years ahead, and today is passed again
            // as the third argument.
            val currentDate = isoDateFormat.format(currentData.time)
            val shortCalendar = Calendar.getInstance()
            shortCalendar.add(Calendar.YEAR, 10)
            val shortDate = isoDateFormat.format(shortCalendar.time)

            binding.calendar.H(
                currentDate, shortDate, currentDate
            )
            // Passes the period in days, e.g. dayIndex 3 gives 21.
            binding.calendar.I(viewModel.dayIndex * 7, 1)
            binding.calendar.setOnCalendarMultipleChangedListener(CalendarSelectionListener(this@PlanConfirmFragment))
        }
        // LiveData would otherwise add another observer on each loadData call and deliver every
        // result once per observer.
        if (!viewModel.userScheduleResult.hasObservers()) {
            viewModel.userScheduleResult.observe(this, ScheduleConfirmObserver(this@PlanConfirmFragment))
        }
        if (!viewModel.planUploadResult.hasObservers()) {
            viewModel.planUploadResult.observe(this, SaveSuccessObserver(this@PlanConfirmFragment))
        }
        // Writes only when the value is not already true, so repeated loadData calls do not emit
        // the same value to its observers again.
        if (viewModel.userScheduleInput.value != true) {
            viewModel.userScheduleInput.value = true
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val defaultPosition = 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finishScreen()

            R.id.view_start_container -> {
                // The picker content is sized from dimension resources and anchored to the bottom
                // with no side margins.
                val dialog = timePickerView.b
                val layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.dimen_375dp),
                    resources.getDimensionPixelOffset(R.dimen.dimen_325dp),
                    Gravity.BOTTOM
                ).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
                dialog.layoutParams = layoutParams

                // The window can be null, in which case the animation, gravity and dimming are
                // skipped.
                val dialogWindow = timePickerView.j.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    dialogWindow.setGravity(Gravity.BOTTOM)
                    dialogWindow.setDimAmount(0.3f)
                }
                // Reloaded on every tap, so the picker opens on viewModel.startDate rather than
                // the date it last displayed.
                val calendar = Calendar.getInstance()
                calendar.time = viewModel.startDate
                timePickerView.e_4.p = calendar
                timePickerView.m()
                timePickerView.i()
            }

            R.id.view_period_container -> {
                showPicker(0)
            }

            R.id.view_tea_container -> {
                // A null planInfo sends empty strings for "target" and "code"; the current title
                // goes as "teaCode" so the tea screen can start from it.
                val name = viewModel.planInfo?.healthname ?: ""
                val code = viewModel.planInfo?.healthcode ?: ""
                val initial = viewModel.title
                NavHostFragment.findNavController(this@PlanConfirmFragment).navigate(
                    R.id.action_plan_confirm_to_plan_add_tea, bundleOf("target" to name, "code" to code).apply {
                        putString("teaCode", initial)
                    })
            }
            R.id.view_remind_container -> {
                showPicker(1)
            }

            R.id.btn_next -> {
                // Nothing is submitted without plan info or with a plan that has no recommended
                // teas.
                val plan = viewModel.planInfo?.takeIf { it.recommendTeas.isNotEmpty() }

                plan?.let {
                    // week is dayIndex as text, e.g. "3", and planType is fixed at "11". dataId
                    // always comes from the first recommended tea, while the tea in
                    // viewModel.title goes into the drink entry below.
                    val req = Scheme.PlanUpload(
                        week = viewModel.dayIndex.toString(),
                        code = it.healthcode,
                        startTime = viewModel.hour,
                        planType = "11",
                        dataId = it.recommendTeas[0].id,
                        planName = it.planName
                    )
                    val tea = Scheme.PlanUpload.Drink(
                        code = it.healthcode,
                        name = it.healthname,
                        teaCode = viewModel.title,
                        remark = viewModel.remark,
                        startTime = viewModel.time
                    )
                    req.drink = listOf(tea)
                    // Submission is handed to the view model by setting planUploadInput; this
                    // method does not wait for any result.
                    viewModel.planUploadInput.value = req
                }
            }

        }

    }

    /**
     * Registering with this fragment as lifecycle owner means the listener exists before the tea
     * screen can post "requestKey_tea" and is dropped once this fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = parentFragmentManager
        val listener = PlanConfirmResultListener(this)
        fragmentManager.setFragmentResultListener("requestKey_tea", this, listener)
    }
    /**
     * Uses the same window styling as the start date picker, but the list shown depends on i.
     */
    private fun showPicker(i: Int) {
        // Set before the list is swapped and the picker is shown, so pickerType always matches the
        // list on screen. Any value other than 0 or 1 keeps the previous list.
        pickerType = i
        when (i) {
            0 -> {
                optionPicker.n(weekOptions)
            }

            1 -> {
                optionPicker.n(viewModel.days)
            }
        }
        val dialog = optionPicker.b
        val layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.dimen_375dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_325dp),
            Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        dialog.layoutParams = layoutParams

        val dialogWindow = optionPicker.j.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setDimAmount(0.3f)
        }
        optionPicker.i()
    }

}
