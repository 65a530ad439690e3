/*
 * Applies the weekly picker's result. It stores the seven-character day string with repeat type
 * "4" and rebuilds the repeat label from the weekday names whose positions hold '1'.
 */
package app.calendar

import com.belveza.box.R
import com.belveza.box.ui.calendar.CalendarAddActivity
import kotlin.jvm.internal.Lambda

class WeekRepeatObserver(private val activity: CalendarAddActivity) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, v: Any?): Unit {
        val days = v.toString()
        activity.viewModel.calendar.repeatType = "4"
        activity.viewModel.calendar.dayOfWeek = days
        var day = ""
        days.forEachIndexed { index, c ->
            if (c == '1') day += "${activity.weekDays.value[index]}、"
        }

        if (day.isEmpty()) {
            activity.binding.textView2.text = activity.getString(R.string.no_repeat)
        } else {
            // Drops the trailing separator. For "1010000" the label becomes the every-week text
            // followed by the first and third names joined by 、. An all-zero string leaves day
            // empty and shows the no-repeat text.
            day = day.substringBeforeLast("、")
            activity.binding.textView2.text = "${activity.getString(R.string.every_week)}${day}"
        }

        return Unit
    }

}
