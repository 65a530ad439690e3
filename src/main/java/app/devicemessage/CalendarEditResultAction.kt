/*
 * Reacts to a click on a calendar row the same way as the alarm action. It stores the row position
 * and the calendar entry on the list activity, then shows the delete popup or opens the calendar
 * editor.
 */
package app.devicemessage

import android.content.Intent
import android.view.Gravity
import app.databinding.RecyclerIncludeBinding
import com.belveza.box.bean.Calendar
import com.belveza.box.ui.calendar.CalendarAddActivity
import com.belveza.box.ui.message.DeviceMessageListActivity

class CalendarEditResultAction(private val activity: DeviceMessageListActivity) : (Int, Any, Int) -> Unit {
    override fun invoke(position: Int, any: Any, viewType: Int) {
        activity.selectedPosition = position
        activity.curCalendar = any as Calendar
        // 0 shows the popup at the bottom, 1 opens the calendar editor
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
                // The entry is posted sticky before the editor starts, so it stays on the bus for
                // a subscriber that registers later.
                activity.eventBus.postSticky(any)
                activity.startActivityForResult(Intent(activity, CalendarAddActivity::class.java), 100)
            }
        }
    }
}
