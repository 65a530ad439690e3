/*
 * Reacts to a click on an alarm row. It stores the row position and the alarm on the list
 * activity, then either shows the delete popup or opens the alarm editor, depending on the view
 * type. Any other view type only stores them.
 */
package app.devicemessage

import android.content.Intent
import android.view.Gravity
import app.databinding.RecyclerIncludeBinding
import com.belveza.box.bean.Alarm
import com.belveza.box.ui.alarm.AlarmAddActivity
import com.belveza.box.ui.message.DeviceMessageListActivity

class AlarmEditResultAction(private val activity: DeviceMessageListActivity) : (Int, Any, Int) -> Unit {
    override fun invoke(position: Int, any: Any, viewType: Int) {
        activity.selectedPosition = position
        // MessageDeleteAction later reads curAlarm to build the delete ids.
        activity.curAlarm = any as Alarm
        // 0 shows the popup at the bottom, 1 opens the alarm editor
        when (viewType) {
            0 -> {
                val anchor = (activity.binding as RecyclerIncludeBinding).root
                activity.deletePopup.showAtLocation(
                    anchor,
                    Gravity.BOTTOM,
                    0,
                    activity.iconSize
                )
            }
            1 -> {
                activity.eventBus.postSticky(any)
                activity.startActivityForResult(Intent(activity, AlarmAddActivity::class.java), 100)
            }
        }
    }
}
