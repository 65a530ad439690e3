/*
 * When triggered is true, sets deleteTrigger on AlarmAddActivity's view model, which drives its
 * deleteResult request; false does nothing.
 */
package app.alarm.support

import com.belveza.box.ui.alarm.AlarmAddActivity

class MarkAlarmSavedHandler(private val activity: AlarmAddActivity) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, triggered: Boolean) {
        if (triggered) {
            activity.viewModel.deleteTrigger.value = true
        }
    }
}
