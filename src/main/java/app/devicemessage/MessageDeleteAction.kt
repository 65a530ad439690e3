/*
 * Starts deleting the item chosen through the edit actions. For type 1 it copies the ids from
 * curAlarm or curCalendar into the view model, whose switchMap LiveData then produce the delete
 * results.
 */
package app.devicemessage

import com.belveza.box.ui.message.DeviceMessageListActivity

class MessageDeleteAction(private val activity: DeviceMessageListActivity) : (Int, Any) -> Unit {
    override fun invoke(type: Int, any: Any) {
        // Type 1 deletes the current item: message type 1 is an alarm, 2 a calendar entry
        if (type == 1) {
            when (activity.messageType) {
                1 -> {
                    val viewModel = activity.viewModel
                    val deviceId = activity.curAlarm.deviceId
                    val clockId = activity.curAlarm.id
                    // deviceId is set before clockId, and setting it also reruns deviceMessages.
                    viewModel.deviceId.value = deviceId
                    viewModel.clockId.value = clockId
                }
                2 -> {
                    val viewModel = activity.viewModel
                    val calendarId = activity.curCalendar.calendarId
                    viewModel.calendarId.value = calendarId
                }
            }
        }
    }

}
