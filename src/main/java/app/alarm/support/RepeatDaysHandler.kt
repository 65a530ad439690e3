/*
 * Stores the selected-day mask on the current alarm and shows its weekday names in the repeat
 * field of AlarmAddActivity. It also sets the alarm's repeat code to match the mask.
 */
package app.alarm.support

import app.databinding.AlarmAddBinding
import com.belveza.box.R
import com.belveza.box.ui.alarm.AlarmAddActivity

class RepeatDaysHandler(private val activity: AlarmAddActivity) : (Int, Any?) -> Unit {
    override fun invoke(first: Int, selectedDigits: Any?) {
        val dayMask = selectedDigits.toString()
        val viewModel = activity.viewModel
        viewModel.currentAlarm.dayOfWeek = dayMask
        var repeatLabel = ""
        // each '1' in the mask marks a selected weekday
        for (i in dayMask.indices) {
            val ch = dayMask[i]
            if (ch == '1') {
                repeatLabel += activity.weekNames[i]
                repeatLabel += "、"
            }
        }
        // With no '1' in the mask, the field shows the no-repeat text and repeat becomes "1". A
        // null value gives the string "null", so it takes this branch too. The mask "1010000"
        // instead shows "周一、周三" and sets repeat to "4".
        if (repeatLabel.isEmpty()) {
            (activity.binding as AlarmAddBinding).repeatText.setText(activity.getString(R.string.no_repeat))
            activity.viewModel.currentAlarm.repeat = "1"
            return
        }
        (activity.binding as AlarmAddBinding).repeatText.setText(
            repeatLabel.substringBeforeLast("、")
        )
        activity.viewModel.currentAlarm.repeat = "4"
    }
}
