/*
 * Handles the two choices of the add screen's repeat menu. Index 0 opens the weekly picker popup,
 * with its seven checkboxes set from the calendar's dayOfWeek string. Index 1 stores the given
 * repeat type, clears the monthly, daily and weekday data, and shows the no-repeat text. Other
 * indices do nothing.
 */
package app.calendar

import android.view.Gravity
import com.belveza.box.R
import com.belveza.box.ui.calendar.CalendarAddActivity
import kotlin.jvm.internal.Lambda

class RepeatPickerObserver(private val activity: CalendarAddActivity) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, v: Any?): Unit {
        when (index) {
            0 -> {// 弹出按周重复选择弹窗
                val pop = activity.dayPopup.value
                val day = activity.viewModel.calendar.dayOfWeek
                val binding = pop.binding
                // Every box is cleared first, so only the current dayOfWeek decides which ones end
                // up ticked.
                binding.checkedMonday.isChecked = false
                binding.checkedTuesday.isChecked = false
                binding.checkedWednesday.isChecked = false
                binding.checkedThursday.isChecked = false
                binding.checkedFriday.isChecked = false
                binding.checkedSaturday.isChecked = false
                binding.checkedSunday.isChecked = false

                // Position 0 is Monday through 6 Sunday. Any character other than '0' ticks its
                // box, and positions past 6 are ignored. For example, "1010000" ticks Monday and
                // Wednesday.
                day.forEachIndexed { index, c ->
                    when (c) {
                        '0' -> return@forEachIndexed
                        else -> when (index) {
                            0 -> binding.checkedMonday.isChecked = true
                            1 -> binding.checkedTuesday.isChecked = true
                            2 -> binding.checkedWednesday.isChecked = true
                            3 -> binding.checkedThursday.isChecked = true
                            4 -> binding.checkedFriday.isChecked = true
                            5 -> binding.checkedSaturday.isChecked = true
                            6 -> binding.checkedSunday.isChecked = true
                        }
                    }
                }
                activity.dayPopup.value.showAtLocation(
                    activity.binding.viewRepeat,
                    Gravity.BOTTOM,
                    0,
                    activity.getBottomOffset()
                )
            }
            1 -> {//不重复
                // Throws if v is not a String.
                val value = v as String
                activity.apply {
                    viewModel.calendar.apply {
                        repeatType = value
                        monthly = ""
                        daily = ""
                        // Seven zeros mean no weekday is selected, the same format the popup
                        // branch reads.
                        dayOfWeek = "0000000"
                    }
                    binding.textView2.text = getString(R.string.no_repeat)
                    refreshRepeatText()
                }
            }
        }
        return Unit
    }

}
