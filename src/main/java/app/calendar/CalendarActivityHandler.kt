/*
 * Item callback for the calendar screen. A Calendar value is posted sticky and the add screen is
 * opened for a result with request code 100. Any other value opens the history screen.
 */
package app.calendar

import android.content.Intent
import com.belveza.box.bean.Calendar
import com.belveza.box.ui.calendar.CalendarActivity
import com.belveza.box.ui.calendar.CalendarAddActivity
import com.belveza.box.ui.calendar.CalendarHistoryActivity
import kotlin.jvm.internal.Lambda

class CalendarActivityHandler(
    private val activity: CalendarActivity
) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, value: Any?): Unit {
        if (value is Calendar) {
            // Posted before the start, so the add screen can find it as a sticky event.
            activity.eventBus.postSticky(value)
            activity.startActivityForResult(Intent(activity, CalendarAddActivity::class.java), 100)
        } else {
            activity.startActivity(Intent(activity, CalendarHistoryActivity::class.java))
        }
        return Unit
    }

}
