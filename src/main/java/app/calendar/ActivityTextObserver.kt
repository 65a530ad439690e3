/*
 * Callback that ignores its index and passes the value's string form to the add screen's
 * remind-items display.
 */
package app.calendar

import com.belveza.box.ui.calendar.CalendarAddActivity
import kotlin.jvm.internal.Lambda

class ActivityTextObserver(private val activity: CalendarAddActivity) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, v: Any?): Unit {
        activity.showRemindItems(v.toString())
        return Unit
    }

}
