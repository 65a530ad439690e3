/*
 * Edits a schedule made of a rise time, a sleep time and a list of steps, where each step has a
 * time and a ringtone. createBinding looks up fourteen views and builds a ButtonRecyclerBinding
 * from them. loadData routes clicks to onClick, attaches stepAdapter and registers handlers on
 * ScheduleViewModel. onClick either opens the time picker through showPicker or turns the steps
 * into a HealthyPlan for viewModel.setWaterPlan. Most handler objects are given this fragment,
 * whose public fields such as pickerType and the start and end values they can then read or write.
 */
package com.belveza.box.ui.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.belveza.box.R
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.bean.Schedule

import e.b.a.g.d_2

import app.databinding.ButtonRecyclerBinding
import app.databinding.TitleBarBinding
import app.ui.base.BaseFragment
import app.mine.handlers.EmptyScheduleListener
import app.mine.handlers.RingtoneResultCallback
import app.mine.handlers.ScheduleDialogBinder
import app.mine.handlers.ScheduleDisplayObserver
import app.mine.handlers.ScheduleRefreshObserver
import app.mine.handlers.ScheduleRingtoneAction
import app.mine.handlers.ScheduleStepObserver
import app.mine.handlers.ScheduleTimeSelectListener
import app.mine.handlers.ScheduleViewModel
import app.ui.adapter.ScheduleAdapter

class ScheduleFragment : BaseFragment(), View.OnClickListener {
    val viewModel: ScheduleViewModel by lazy { ScheduleViewModel() }
    var scheduleStep: Schedule.Step? = null

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. RingtoneResultCallback is given this fragment, so
     * it can reach the fragment when a result comes back.
     */
    val mSetRingtoneLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RingtoneResultCallback(this@ScheduleFragment)
    )

    /**
     * Built on first use from viewModel.steps. Item clicks go to ScheduleRingtoneAction, which
     * holds this fragment and can reach mSetRingtoneLauncher through it.
     */
    val stepAdapter by lazy {
        ScheduleAdapter(viewModel.steps).apply {
            itemClickListener = ScheduleRingtoneAction(this@ScheduleFragment)
        }
    }

    /**
     * Hour labels 0 to 11. A label's position equals the hour it shows, and showPicker relies on
     * this when it passes h as an index.
     */
    private val hours by lazy { MutableList(12) { it.toString() }.toList() }

    /**
     * Minute labels 0 to 59, where each position again equals its value, so the minute m can be
     * passed straight through as an index.
     */
    private val minutes by lazy { MutableList(60) { it.toString() }.toList() }

    /**
     * Index 0 is 上午 (morning) and index 1 is 下午 (afternoon), matching the am value that showPicker
     * computes.
     */
    private val amPm by lazy { mutableListOf("上午", "下午").toList() }

    /**
     * Built on first use, which happens in showPicker; requireContext throws if the fragment is
     * not attached at that point. The option values are fixed: sizes and colors come from
     * resources, and ScheduleTimeSelectListener and ScheduleDialogBinder are both given this
     * fragment.
     */
    val optionPicker by lazy {
        val context = requireContext()
        val options = e.b.a.d.a(1).apply {
            H = context
            a_4 = ScheduleTimeSelectListener(this@ScheduleFragment)
            F = R.layout.layout_picker_view_analysis_option
            e = ScheduleDialogBinder(this@ScheduleFragment)
            d = EmptyScheduleListener
            f = ""
            g = ""
            h = ""
            Q = true
            J = resources.getDimensionPixelSize(R.dimen.dimen_8sp)
            L = resources.getColor(R.color.color_A8A8A8)
            I = resources.getColor(R.color.color_181818)
            i = 0
            j = 0
            k = 0
            K = resources.getColor(R.color.white87)
            M = Color.parseColor("#1A000000")
            T = 7
            O = true
            P = true
            U = true
            N = 1.5f
            l = false
            m = true
            n = true
        }
        d_2<String>(options)
    }
    /**
     * All four start at -1, which is not the index of any hour or minute label; this class never
     * writes them afterwards.
     */
    var startHours = -1
    var startMinutes = -1
    var endHours = -1
    var endMinutes = -1
    /**
     * Becomes 0 for the rise picker and 1 for the sleep picker. showPicker sets it before the
     * picker opens, so code holding this fragment can read which one is open.
     */
    var pickerType: Int = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Each required view is looked up in turn, and missingId moves to the next ID before that
        // lookup. So when a lookup returns null, the exception at the end names exactly that view.
        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        val inflate = layoutInflater.inflate(R.layout.fragment_schedule, null, false)
        var missingId = R.id.btn_cancel
        val cancelButton = inflate.findViewById<Button>(R.id.btn_cancel)
        if (cancelButton != null) {
            missingId = R.id.btn_confirm
            val button = inflate.findViewById<Button>(R.id.btn_confirm)
            if (button != null) {
                missingId = R.id.img_arrow_rise
                val imageView = inflate.findViewById<ImageView>(R.id.img_arrow_rise)
                if (imageView != null) {
                    missingId = R.id.img_arrow_sleep
                    val arrowSleep = inflate.findViewById<ImageView>(R.id.img_arrow_sleep)
                    if (arrowSleep != null) {
                        missingId = R.id.include_title
                        val includeTitle = inflate.findViewById<View>(R.id.include_title)
                        if (includeTitle != null) {
                            // The included title bar is bound as its own TitleBarBinding and
                            // passed in as one child binding.
                            val inflateTitle = TitleBarBinding.bind(includeTitle)
                            missingId = R.id.recyclerView_time
                            val recyclerViewTime =
                                inflate.findViewById<RecyclerView>(R.id.recyclerView_time)
                            if (recyclerViewTime != null) {
                                missingId = R.id.tv_end
                                val textView = inflate.findViewById<TextView>(R.id.tv_end)
                                if (textView != null) {
                                    missingId = R.id.tv_start
                                    val startText = inflate.findViewById<TextView>(R.id.tv_start)
                                    if (startText != null) {
                                        missingId = R.id.tv_title
                                        val textView3 = inflate.findViewById<TextView>(R.id.tv_title)
                                        if (textView3 != null) {
                                            missingId = R.id.tv_title_water
                                            val textView2 =
                                                inflate.findViewById<TextView>(R.id.tv_title_water)
                                            if (textView2 != null) {
                                                missingId = R.id.view_bottom_container
                                                val bottomContainer =
                                                    inflate.findViewById<View>(R.id.view_bottom_container)
                                                if (bottomContainer != null) {
                                                    missingId = R.id.view_divider
                                                    val view2 =
                                                        inflate.findViewById<View>(R.id.view_divider)
                                                    if (view2 != null) {
                                                        missingId = R.id.view_rise_container
                                                        val riseContainer =
                                                            inflate.findViewById<View>(R.id.view_rise_container)
                                                        if (riseContainer != null) {
                                                            missingId = R.id.view_sleep_container
                                                            val sleepContainer =
                                                                inflate.findViewById<View>(R.id.view_sleep_container)
                                                            if (sleepContainer != null) {
                                                                // The arguments are positional, so their order here
                                                                // has to match ButtonRecyclerBinding's parameter
                                                                // order.
                                                                return ButtonRecyclerBinding(
                                                                    inflate as ConstraintLayout,
                                                                    cancelButton,
                                                                    button,
                                                                    imageView,
                                                                    arrowSleep,
                                                                    inflateTitle,
                                                                    recyclerViewTime,
                                                                    textView,
                                                                    startText,
                                                                    textView3,
                                                                    textView2,
                                                                    bottomContainer,
                                                                    view2,
                                                                    riseContainer,
                                                                    sleepContainer
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * Every access casts binding to ButtonRecyclerBinding. The cast holds because createBinding
     * either returns that type or throws. binding!! throws if this runs before binding is set.
     */
    override fun loadData() {
        (binding!! as ButtonRecyclerBinding).titleBinding.titleText.text = "作息时间"
        (binding!! as ButtonRecyclerBinding).titleBinding.backImage.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding).button.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding).button2.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding).divider.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding).divider2.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding).recyclerView.adapter = stepAdapter

        // Each of the three view-model results is passed this fragment and its own handler before
        // pageTrigger.m(true), which stays the final step.
        viewModel.planResult.g(this, ScheduleRefreshObserver(this))
        viewModel.waterSchedules.g(this, ScheduleStepObserver(this))
        viewModel.scheduleResult.g(this, ScheduleDisplayObserver(this))
        viewModel.pageTrigger.m(true)
    }

    /**
     * Dispatches on the clicked view's ID. A null view or an ID not listed here matches no branch
     * and does nothing. Back and cancel both leave through finishScreen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finishScreen()
            // The rise container opens the picker with type 0 and the sleep container with type 1;
            // showPicker picks its source values by this type.
            R.id.view_rise_container -> showPicker(0)
            R.id.view_sleep_container -> showPicker(1)
            R.id.btn_cancel -> finishScreen()
            R.id.btn_confirm -> {
                // Collects the plan: the id from the current schedule, two day times read from the
                // binding's text views, and up to eight step times with their ringtones.
                val plan = HealthyPlan()
                var index = 0
                // Falls back to an empty id when viewModel.schedule or its id is null.
                plan.id = viewModel.schedule?.id ?: ""
                plan.daytimestart = (binding!! as ButtonRecyclerBinding).textView2.text.toString()
                plan.daytimeend = (binding!! as ButtonRecyclerBinding).textView.text.toString()
                // index counts every step. With ten steps, the first eight fill watertime1 to
                // watertime8 and ringtone1 to ringtone8, and the last two match no branch. With
                // three steps, slots 4 to 8 keep whatever HealthyPlan() gave them.
                for (step in viewModel.steps) {
                    // Only the first eight steps have a slot in the plan
                    when (index) {
                        0 -> {
                            plan.watertime1 = step.time; plan.ringtone1 = step.ringtone
                        }

                        1 -> {
                            plan.watertime2 = step.time; plan.ringtone2 = step.ringtone
                        }

                        2 -> {
                            plan.watertime3 = step.time; plan.ringtone3 = step.ringtone
                        }

                        3 -> {
                            plan.watertime4 = step.time; plan.ringtone4 = step.ringtone
                        }

                        4 -> {
                            plan.watertime5 = step.time; plan.ringtone5 = step.ringtone
                        }

                        5 -> {
                            plan.watertime6 = step.time; plan.ringtone6 = step.ringtone
                        }

                        6 -> {
                            plan.watertime7 = step.time; plan.ringtone7 = step.ringtone
                        }

                        7 -> {
                            plan.watertime8 = step.time; plan.ringtone8 = step.ringtone
                        }
                    }
                    index++
                }
                // The plan is handed over only after every step has been walked.
                viewModel.setWaterPlan(plan)
            }
        }
    }

    /**
     * Turns a stored hour and minute into picker indices. An hour above 11 selects 下午 and has 12
     * subtracted; an hour of 0 to 11 selects 上午 and keeps its value. The minute is used as its own
     * index. Type 0 reads viewModel.stepIndex and viewModel.repeatCount, and any other type reads
     * startTime and endTime. For example, stepIndex 14 with repeatCount 30 gives am 1, h 2 and m
     * 30.
     */
    fun showPicker(type: Int) {
        pickerType = type
        var am = 1 // 此时 am 适配 options1
        // h and m are each assigned exactly once on every branch, which Kotlin requires for a val.
        val h: Int
        val m: Int
        if (type == 0) {
            if (viewModel.stepIndex > 11) {
                am = 1; h = viewModel.stepIndex - 12
            } else {
                am = 0; h = viewModel.stepIndex
            }
            m = viewModel.repeatCount
        } else {
            if (viewModel.startTime > 11) {
                am = 1; h = viewModel.startTime - 12
            } else {
                am = 0; h = viewModel.startTime
            }
            m = viewModel.endTime
        }

        // The three lists go in first and the three indices after, in the same order: am/pm, hour,
        // minute.
        optionPicker.m(amPm, hours, minutes)
        optionPicker.p(am, h, m)

        // Typed as e.b.a.g.a to reach its fields b and j. The code below sizes b to 375dp by
        // 325dp, pinned to the bottom with zero side margins.
        val picker: e.b.a.g.a = optionPicker
        picker.b.layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.dimen_375dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_325dp), Gravity.BOTTOM
        ).apply {
            this.leftMargin = 0
            this.rightMargin = 0
        }
        // If j.window is null, the slide animation, bottom gravity and 0.3 dim amount are all
        // skipped.
        picker.j.window?.apply {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
        // Called last, after every call and setting above has been applied.
        optionPicker.i()
    }
}
