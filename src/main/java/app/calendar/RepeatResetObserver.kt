/*
 * Confirmation callback: a true v sets the delete trigger, which starts the view model's delete,
 * and false does nothing.
 */
package app.calendar

import com.belveza.box.ui.calendar.CalendarAddActivity
import kotlin.jvm.internal.Lambda

class RepeatResetObserver(private val activity: CalendarAddActivity) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, v: Any?): Unit {
        if (v as Boolean) {
            activity.viewModel.deleteTrigger.value = true
        }
        return Unit
    }

}
