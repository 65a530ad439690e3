/*
 * History-list item callback. Only a Calendar value is acted on: it is posted as a sticky event,
 * and the add screen is opened for a result with request code 100. Other values do nothing.
 */
package app.calendar

import android.content.Intent
import com.belveza.box.bean.Calendar
import com.belveza.box.ui.calendar.CalendarAddActivity
import com.belveza.box.ui.calendar.CalendarHistoryActivity
import kotlin.jvm.internal.Lambda

class HistoryItemHandler(private val activity: CalendarHistoryActivity) : Lambda<Unit>(2),
    Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, value: Any?): Unit {
        if (value is Calendar) {
            activity.eventBus.postSticky(value)
            activity.startActivityForResult(Intent(activity, CalendarAddActivity::class.java), 100)
        }
        return Unit
    }

}
