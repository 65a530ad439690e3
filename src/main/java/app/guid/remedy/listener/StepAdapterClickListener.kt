/*
 * Remembers the tapped step's position, then either builds the half-hour list and shows the time
 * picker, or starts the ringtone screen with the step's current ringtone.
 */
package app.guid.remedy.listener

import android.content.Intent
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment
import com.belveza.box.ui.ringtone.RingtoneActivity

/**
 * A step's icons on the remedy plan's detail: the time icon (child 1) opens the time picker on the half hours of the
 * plan's day for that step (timeType 3), the voice icon (child 0) the ringtone list, whose bell comes back as a Bell
 * event for that step (ringtoneIndex).
 */
class StepAdapterClickListener(private val fragment: RemedyPlanDetailFragment) : (Int, Any, Int) -> Unit {
    override fun invoke(position: Int, item: Any, childPosition: Int) {
        val step = item as HealthyPlan.PlanStep
        fragment.ringtoneIndex = position
        if (childPosition == 1) {
            fragment.timeType = 3
            val plan = fragment.viewModel.plan
            val times = fragment.emptyList
            // The list belongs to the fragment and is reused, so clearing it keeps earlier taps'
            // times from piling up.
            times.clear()
            var minute = minutes(plan.daytimestart)
            // An end not after the start means the day runs past midnight: 22:00 to 02:00 gives
            // 1320 and 1560, so nine slots from 22:00 through 02:00; equal times give a whole day
            // with both ends included.
            val end = minutes(plan.daytimeend).let { if (it <= minute) it + 24 * 60 else it }
            while (minute <= end) {
                // Hours wrap with % 24, so minute 1530 prints as 01:30.
                times.add("%02d:%02d".format(minute / 60 % 24, minute % 60))
                minute += 30
            }
            // A step time that is not in the list gives -1, which is raised to 0.
            fragment.timeOptionPicker.o(0, times.indexOf(step.time).coerceAtLeast(0))
            fragment.timeOptionPicker.m(fragment.dayOptions, times, null)
            fragment.timeOptionPicker.i()
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), RingtoneActivity::class.java)
                .putExtra("RINGTONE_URL", step.ringtone).putExtra("EVENT_BUS", true))
        }
    }

    /**
     * Expects H:mm or HH:mm, so "8:05" gives 485; a string without a colon or with non-digits
     * throws.
     */
    private fun minutes(time: String) = time.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
}
