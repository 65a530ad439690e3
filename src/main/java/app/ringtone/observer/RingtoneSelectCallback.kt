/*
 * Receives selections from the ringtone list and stores the bell on the activity. The activity's
 * check item is clickable and selected only while a bell is chosen.
 */
package app.ringtone.observer

import app.databinding.ItemRecyclerBinding
import com.belveza.box.bean.Bell
import com.belveza.box.ui.ringtone.RingtoneActivity

class RingtoneSelectCallback(private val activity: RingtoneActivity) : (Int, Any?) -> Unit {
    // The item is an empty string when the selection was cleared
    override fun invoke(position: Int, item: Any?) {
        // The as? cast turns the empty string, or any other non-Bell, into null, which clears the
        // selection.
        val bell = item as? Bell
        activity.selectedBell = bell
        (activity.binding as ItemRecyclerBinding).itemBinding.checkedItem.run {
            isClickable = bell != null
            isSelected = bell != null
        }
    }
}
