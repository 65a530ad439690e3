/*
 * Result callback: a true value sets RESULT_OK and closes the add screen for the caller awaiting
 * its result.
 */
package app.calendar

import android.app.Activity
import com.belveza.box.ui.calendar.CalendarAddActivity
import kotlin.jvm.internal.Lambda

class SaveResultObserver(private val activity: CalendarAddActivity) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, v: Any?): Unit {
        if (v as Boolean) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        return Unit
    }

}
