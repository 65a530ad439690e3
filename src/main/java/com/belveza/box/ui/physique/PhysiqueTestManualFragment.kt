/*
 * Builds the test schedule screen from a picker placed in the layout's frame and a
 * ScheduleViewModel whose results go to three observers given this fragment. loadData fills the
 * picker, binds the observers once, then sets both query inputs. Edit and cancel swap the info
 * group and the picker group. The switch and confirm both end in save, which sends the view
 * model's curTime with the switch's state.
 */
package com.belveza.box.ui.physique

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.databinding.PhysiqueTestBinding
import app.physique.test.ConstitutionReportObserver
import app.physique.test.ConstitutionSwitchObserver
import app.physique.test.NoOpClickListener
import app.physique.test.NoOpTimeListener
import app.physique.test.ScheduleObserver
import app.physique.test.ScheduleViewModel
import app.physique.test.TimePickerListener
import app.ui.base.BaseFragment
import com.belveza.box.R
import com.belveza.box.ui.questionnaire.PhysiqueActivity
import e.b.a.g.d_2
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The physique test schedule (from the WuYou tab's test menu): the newest constitution report's date and a link to
 * it, the weekly test day and time with its switch (POST /v3/plan/timetable/updateConstitution), and their picker.
 * Written from its parts in app/physique/test, on the water test schedule's layout.
 */
class PhysiqueTestManualFragment : BaseFragment<PhysiqueTestBinding>(), View.OnClickListener {

    val scheduleViewModel by lazy { ScheduleViewModel() }

    /** The saved and picked times, "H:mm". */
    val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }

    /** The test day, by the index the schedule keeps (constitutionday, 0 is Sunday). */
    val weekOptions by lazy { listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六") }

    /**
     * Hours 0..23 and minutes 0..59 as plain numbers without padding, so 9:05 shows as 9 and 5.
     */
    private val hourOptions by lazy { (0 until 24).map { it.toString() } }

    private val minuteOptions by lazy { (0 until 60).map { it.toString() } }

    /**
     * Built on first use in loadData, after the binding exists, since it takes
     * binding.frameLayout; TimePickerListener receives this fragment.
     */
    val timePickerView: d_2<String> by lazy {
        val options = e.b.a.d.a(1)
        options.H = requireContext()
        options.a_4 = TimePickerListener(this)
        options.F = R.layout.layout_picker_view_test_date
        options.e = NoOpClickListener.INSTANCE
        options.d = NoOpTimeListener.INSTANCE
        options.G = binding.frameLayout
        options.T = 5
        options.U = true
        d_2(options)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        PhysiqueTestBinding.bind(inflater.inflate(R.layout.fragment_water_test_manual, container, false))

    override fun loadData() {
        binding.run {
            contentInclude.titleText.text = getString(R.string.physique_test)
            listOf(contentInclude.backImage, checkReport, constitutionSwitch, edit, cancel, confirm)
                .forEach { it.setOnClickListener(this@PhysiqueTestManualFragment) }
        }
        timePickerView.apply {
            m(weekOptions, hourOptions, minuteOptions)
            j(binding.frameLayout, false)
        }
        // Observers are added only on the first pass: the view model lives as long as the
        // fragment, and a second registration would handle each result twice.
        if (!scheduleViewModel.userScheduleResult.hasObservers()) {
            scheduleViewModel.userScheduleResult.observe(this, ScheduleObserver(this))
            scheduleViewModel.newestReportResult.observe(this, ConstitutionReportObserver(this))
            @Suppress("UNCHECKED_CAST")
            scheduleViewModel.timeResult.observe(this, ConstitutionSwitchObserver(this) as Observer<Any?>)
        }
        // Both inputs are set on every loadData, after the observers exist, so the schedule and
        // report are asked for each time the view is built.
        scheduleViewModel.userScheduleInput.value = true
        scheduleViewModel.queryInput.value = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finishScreen()
            // Opens PhysiqueActivity through the host activity; nothing happens if the fragment is
            // detached.
            R.id.tv_check_report -> activity?.startActivity(Intent(requireContext(), PhysiqueActivity::class.java))
            // The switch flips at once; ConstitutionSwitchObserver flips it back when the save fails.
            R.id.img_alarm -> {
                binding.constitutionSwitch.isSelected = !binding.constitutionSwitch.isSelected
                save()
            }
            // Edit hides the info group and shows the picker; cancel reverses this without saving.
            R.id.img_edit -> {
                binding.groupInfo.isVisible = false
                binding.groupPicker.isVisible = true
            }
            R.id.tv_cancel -> {
                binding.groupInfo.isVisible = true
                binding.groupPicker.isVisible = false
            }
            R.id.tv_confirm -> {
                timePickerView.l()
                // Confirm keeps the switch as it is and sends the picked time with it.
                save()
            }
        }
    }

    /** Sends the day and time held by the view model (curTitle, curTime) with the switch's state. */
    private fun save() {
        // editing is written before timeInput is set, so the switch state is already in place when
        // the send starts.
        scheduleViewModel.editing = binding.constitutionSwitch.isSelected
        scheduleViewModel.timeInput.value = scheduleViewModel.curTime
    }
}
