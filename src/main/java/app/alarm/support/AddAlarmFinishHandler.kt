/*
 * When saved is true, reports result code -1 (Activity.RESULT_OK) and closes AlarmAddActivity;
 * when it is false, nothing happens.
 */
package app.alarm.support

import com.belveza.box.ui.alarm.AlarmAddActivity

class AddAlarmFinishHandler(private val activity: AlarmAddActivity) : (Int, Boolean) -> Unit {
    override fun invoke(finished: Int, saved: Boolean) {
        if (saved) {
            activity.setResult(-1)
            activity.finish()
        }
    }
}
