/*
 * Edits a treatment plan, held in the `plan` of a lazily created `RemedyPlanData`, through one
 * screen: a multi-select calendar, a cycle picker, a daytime schedule picker and a reminder popup.
 * Each editor gets a listener object built with this fragment, so those listeners can write back
 * into `planData` and the public fields such as `treatmentCycle`, `daytimeStart` and
 * `checkedDates`. `loadData` fills the rows from the plan, sets the calendar from today to ten
 * years ahead and checks seven days by default. Before moving to the health-target or detail
 * screen, the plan is posted as a sticky EventBus event for the next screen. Sticky `Improve` and
 * `Improve.Recommend` events write the chosen target and recommendation back into the plan.
 */
package com.belveza.box.ui.guid.fragment.remedy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.belveza.box.R
import com.belveza.box.bean.Improve

import app.databinding.FragmentRemedyPlanBinding
import app.ui.base.BaseFragment
import app.ui.base.*
import app.ui.dialog.RemedyRemindPopup
import app.guid.remedy.listener.CalendarDateSelectListener
import app.guid.remedy.listener.DialogButtonsLayoutListener
import app.guid.remedy.listener.EmptyOptionsSelectListener
import app.guid.remedy.listener.RemedyPlanCallback
import app.guid.remedy.listener.RemedyPlanData
import app.guid.remedy.listener.TimePickerSelectListener
import app.guid.remedy.listener.TimeRangeSelectListener
import app.guid.remedy.listener.TimeSelectLayoutListener
import app.guid.remedy.listener.TreatmentCycleSelectListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RemedyPlanFragment : BaseFragment<FragmentRemedyPlanBinding>(), View.OnClickListener {

    lateinit var rootView: View
    val planData: RemedyPlanData by lazy { RemedyPlanData() }
    /**
     * Maps a plan reminder code to the text shown in the reminder row; "0" and "23" show nothing
     * here. An unknown code makes `get` return null, which leaves the row empty.
     */
    val reminderLabels: Map<String, String> = mapOf(
        "0" to "",
        "11" to "主动提醒-自然语音",
        "12" to "主动提醒-语音播报",
        "13" to "主动提醒-全部",
        "23" to ""
    )
    /**
     * Cycle choices are strings so they can be compared directly with `plan.treatmentcycle` when
     * the picker's preselected index is found.
     */
    val cycleOptions: List<String> = listOf("1", "2", "4")
    @JvmField
    var treatmentCycle = 1
    /**
     * Built on first open and reused afterwards, with `TreatmentCycleSelectListener` and
     * `DialogButtonsLayoutListener` bound to this fragment and the cycle-option layout. Its
     * settings match the schedule picker's except for the layout, the listeners and the two zeros
     * that the schedule picker replaces with the saved hour and minute.
     */
    val cyclesOptionPicker: e.b.a.g.d_2<String> by lazy {
        val options = e.b.a.d.a(1)
        options.H = activity
        options.a_4 = TreatmentCycleSelectListener(this)
        options.F = R.layout.layout_picker_view_remedy_cycles_option
        options.e = DialogButtonsLayoutListener(this)
        options.d = EmptyOptionsSelectListener.INSTANCE
        options.f = ""
        options.g = ""
        options.h = ""
        options.Q = true
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        options.L = resources.getColor(R.color.color_3C3C3E)
        options.I = resources.getColor(R.color.color_181818)
        options.i = 0
        options.j = 0
        options.k = 0
        options.K = resources.getColor(R.color.white87)
        options.M = 0
        options.T = 3
        options.O = true
        options.P = true
        options.U = true
        options.N = 1.8f
        e.b.a.g.d_2<String>(options)
    }
    val hourOptions: List<Int> by lazy { (0..23).toList() }
    val minuteOptions: List<Int> by lazy { listOf(0, 30) }
    @JvmField
    var daytimeStart: String = planData.plan.daytimestart
    @JvmField
    var daytimeEnd: String = planData.plan.daytimeend
    /**
     * Because this is lazy, the saved start time is read only on the first open; later changes to
     * `plan.daytimestart` do not change what this picker preselects.
     */
    val scheduleOptionPicker: e.b.a.g.d_2<Int> by lazy {
        daytimeStart = planData.plan.daytimestart
        daytimeEnd = planData.plan.daytimeend
        var hour = 7
        var minute = 0

        if (daytimeStart.startsWith("", false)) {
            daytimeStart.replace("0", "")
        }
        if (daytimeStart.startsWith("", false)) {
            daytimeStart.replace(":0", ":")
        }
        // Preselect the saved start time as hour and minute
        if (daytimeStart.contains(":", false)) {
            val split = daytimeStart.split(":")
            hour = split[0].toInt()
            minute = split[1].toInt()
        }

        // Unlike the cycle picker, this one passes the parsed hour and minute where the cycle
        // picker passes zeros, and uses the time-range, time-select and time-picker listeners.
        val options = e.b.a.d.a(1)
        options.H = activity
        options.a_4 = TimeRangeSelectListener(this)
        options.F = R.layout.layout_picker_view_schedule_option
        options.e = TimeSelectLayoutListener(this)
        options.d = TimePickerSelectListener(this)
        options.f = ""
        options.g = ""
        options.h = ""
        options.Q = true
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        options.L = resources.getColor(R.color.color_3C3C3E)
        options.I = resources.getColor(R.color.color_181818)
        options.i = hour
        options.j = minute
        options.k = 0
        options.K = resources.getColor(R.color.white87)
        options.M = 0
        options.T = 3
        options.O = true
        options.P = true
        options.U = true
        options.N = 1.8f
        e.b.a.g.d_2<Int>(options)
    }

    /**
     * Created on first use with a `RemedyPlanCallback` bound to this fragment, so the choice made
     * in the popup can reach the plan.
     */
    val reminderPicker by lazy {
        RemedyRemindPopup(requireActivity()).apply {
            f(RemedyPlanCallback(this@RemedyPlanFragment))
        }
    }
    /**
     * Every date in `checkedDates`, `startdate` and `enddate` uses this "yyyy-MM-dd" form, so all
     * entries in the list compare and sort as plain strings.
     */
    val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
    @JvmField
    val checkedDates: MutableList<String> = mutableListOf()

    /**
     * Inflates with the fragment's own `layoutInflater`; `container` is not used.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentRemedyPlanBinding {
        return FragmentRemedyPlanBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.includeTitle.titleText.setText("")
        binding.includeTitle.backImage.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.viewCyclesContainer.setOnClickListener(this)
        binding.viewTargetContainer.setOnClickListener(this)
        binding.viewScheduleContainer.setOnClickListener(this)
        binding.viewRemindContainer.setOnClickListener(this)

        binding.tvCycles.setText(planData.plan.treatmentcycle + "")
        binding.tvSchedule.setText(planData.plan.daytimestart + "-" + planData.plan.daytimeend)
        binding.tvRemind.setText(reminderLabels.get(planData.plan.reminder))

        val calendar = Calendar.getInstance()
        // Throws `NumberFormatException` if the stored cycle is not an integer string.
        treatmentCycle = planData.plan.treatmentcycle.toInt()

        val minDate = dateFormat.format(calendar.time)
        // Dates can be picked from today up to the same day ten years ahead, and today is also
        // passed as the third argument.
        val maxDateCal = Calendar.getInstance().apply { add(Calendar.YEAR, 10) }
        val maxDate = dateFormat.format(maxDateCal.time)

        binding.calendar.H(minDate, maxDate, minDate)
        // Passes the cycle length in days, so a cycle of 2 gives 14.
        binding.calendar.I(treatmentCycle * 7, 1)

        // The list lives on the fragment, so earlier selections survive when `loadData` runs again
        // for a recreated view. Only the first run fills in today plus the six following days, for
        // example D through D+6, whatever the cycle length.
        if (checkedDates.isEmpty()) {
            for (i in 1..7) {
                checkedDates.add(dateFormat.format(calendar.time))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        binding.calendar.setCheckedDates(checkedDates)
        // The plan's date range is the first and last entries of the list, which the default fill
        // puts in ascending order.
        planData.plan.startdate = checkedDates.first()
        planData.plan.enddate = checkedDates.last()
        planData.plan.treatmentcycle = treatmentCycle.toString()

        // The `calendar` passed here has moved seven days past today when the default fill ran,
        // and still points at today when earlier selections were kept.
        binding.calendar.setOnCalendarMultipleChangedListener(CalendarDateSelectListener(this, calendar))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // Leaves the host activity when there is no earlier destination in the navigation
                // stack.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            R.id.view_cycles_container -> {
                cyclesOptionPicker.n(cycleOptions)
                // For example, a cycle of "4" gives index 2. A value outside the list, such as
                // "3", gives -1.
                val index = cycleOptions.indexOf(planData.plan.treatmentcycle)
                cyclesOptionPicker.e_4.i = index
                cyclesOptionPicker.k()
                val dialog = cyclesOptionPicker.j
                // The picker content gets a fixed 336dp by 243dp size and is pinned to the bottom.
                // Its dialog window is then set to slide in at the bottom with a 30% dim before
                // the final call on the picker.
                cyclesOptionPicker.b.layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                    resources.getDimensionPixelOffset(R.dimen.dimen_243dp),
                    Gravity.BOTTOM
                )
                dialog.window?.let { window ->
                    window.setWindowAnimations(R.style.picker_view_slide_anim)
                    window.setGravity(Gravity.BOTTOM)
                    window.setDimAmount(0.3f)
                }
                cyclesOptionPicker.i()
            }
            R.id.view_target_container -> {
                // Posted as sticky so the health-target screen can still get the plan after
                // navigation, even if it registers later.
                eventBus.postSticky(planData.plan)
                findNavController().navigate(R.id.action_remedy_plan_to_healthy_target, null)
            }
            R.id.view_schedule_container -> {
                // Offers every hour from 0 to 23 with minutes 0 or 30, so the chosen times fall on
                // whole or half hours.
                scheduleOptionPicker.m(hourOptions, minuteOptions, null)
                val dialog = scheduleOptionPicker.j
                scheduleOptionPicker.b.layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
                    resources.getDimensionPixelOffset(R.dimen.dimen_243dp),
                    Gravity.BOTTOM
                )
                dialog.window?.let {
                    it.setWindowAnimations(R.style.picker_view_slide_anim)
                    it.setGravity(Gravity.BOTTOM)
                    it.setDimAmount(0.3f)
                }
                scheduleOptionPicker.i()
            }
            R.id.view_remind_container -> {
                reminderPicker.apply {
                    // Both codes start from the saved plan value. "0" and "23" show their own
                    // description and hide the voice and bell options. The "11", "12" and "13"
                    // codes select the bell only, the voice only, or both, and then call
                    // `setInitiativeMode`. Any other code leaves the popup's views as they were.
                    val code = planData.plan.reminder
                    selectedCode = code
                    savedCode = code
                    when (code) {
                        "0" -> {
                            binding.tvContentRemind.setText("无忧不主动提醒")
                            binding.tvContentRemind.setVisibility(View.VISIBLE)
                            binding.tvNoRemind.setSelected(true)
                            binding.viewNoRemind.setVisibility(View.VISIBLE)
                            binding.viewNoRemind.setSelected(true)
                            binding.tvInitiative.setSelected(false)
                            binding.viewInitiative.setVisibility(View.GONE)
                            binding.viewInitiative.setSelected(false)
                            binding.tvPassivity.setSelected(false)
                            binding.viewPassivity.setVisibility(View.GONE)
                            binding.viewPassivity.setSelected(false)
                            binding.tvVoiceRemind.setVisibility(View.GONE)
                            binding.tvBellRemind.setVisibility(View.GONE)
                        }
                        "23" -> {
                            binding.tvContentRemind.setText("无忧被动提醒")
                            binding.tvContentRemind.setVisibility(View.VISIBLE)
                            binding.tvPassivity.setSelected(true)
                            binding.viewPassivity.setSelected(true)
                            binding.viewPassivity.setVisibility(View.VISIBLE)
                            binding.tvNoRemind.setSelected(false)
                            binding.viewNoRemind.setVisibility(View.GONE)
                            binding.viewNoRemind.setSelected(false)
                            binding.tvInitiative.setSelected(false)
                            binding.viewInitiative.setVisibility(View.GONE)
                            binding.viewInitiative.setSelected(false)
                            binding.tvVoiceRemind.setVisibility(View.GONE)
                            binding.tvBellRemind.setVisibility(View.GONE)
                        }
                        "11" -> {
                            savedCode = code
                            binding.tvVoiceRemind.setSelected(false)
                            binding.tvBellRemind.setSelected(true)
                            setInitiativeMode()
                        }
                        "12" -> {
                            savedCode = code
                            binding.tvVoiceRemind.setSelected(true)
                            binding.tvBellRemind.setSelected(false)
                            setInitiativeMode()
                        }
                        "13" -> {
                            savedCode = code
                            binding.tvVoiceRemind.setSelected(true)
                            binding.tvBellRemind.setSelected(true)
                            setInitiativeMode()
                        }
                    }
                }
                reminderPicker.h(binding.viewRemindContainer, Gravity.BOTTOM)
            }
            R.id.btn_next -> {
                // The detail screen gets the current plan the same way as the target screen,
                // through a sticky post.
                eventBus.postSticky(planData.plan)
                findNavController().navigate(R.id.action_remedy_plan_to_remedy_plan_detail, null)
            }
        }
    }

    /**
     * Because the subscription is sticky, the last posted `Improve` is delivered once this
     * fragment registers, even if it was posted earlier. It runs on the main thread, which the
     * view update needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImproveReceiver(improve: Improve) {
        binding.tvTarget.text = improve.healthname
        planData.plan.healthyaimcode = improve.healthcode
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRecommendReceiver(recommend: Improve.Recommend) {
        planData.plan.teacode = recommend.teaCode
        planData.plan.healthyStandard = recommend.standard
    }

    /**
     * Always answers true for the base class's check.
     */
    override fun isDeviceBindStep3(): Boolean {
        return true
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
