/*
 * Handles a tap on a schedule step: it stores the step on the fragment, then launches
 * RingtoneActivity through the fragment's launcher with the step's ringtone under RINGTONE_URL.
 */
package app.mine.handlers

import android.content.Intent
import com.belveza.box.bean.Schedule
import com.belveza.box.ui.mine.ScheduleFragment
import com.belveza.box.ui.ringtone.RingtoneActivity

class ScheduleRingtoneAction(private val fragment: ScheduleFragment) :
    Function2<Int, Schedule.Step, Unit> {
    override fun invoke(p1: Int, p2: Schedule.Step) {
        fragment.scheduleStep = p2
        fragment.mSetRingtoneLauncher.launch(Intent(fragment.requireContext(), RingtoneActivity::class.java).apply {
            putExtra("RINGTONE_URL", p2.ringtone)
        }, null)
    }
}
