/*
 * Handles a tap on a bell's check box. Tapping a checked item sets the adapter selection to -1 and
 * reports an empty string. Tapping an unchecked item moves the selection here, rebinds the
 * previously selected row and reports the bell.
 */
package app.ringtone.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.belveza.box.bean.Bell

class BellClickListener(private val adapter: RingtoneAdapter, private val position: Int, private val bell: Bell) : View.OnClickListener {
    override fun onClick(v: View?) {
        val checkedItem = v as AppCompatCheckedTextView
        if (checkedItem.isChecked) {
            adapter.selectedPosition = -1
            adapter.dispatchItemClick(position, "")
        } else {
            val lastSelectedPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(lastSelectedPosition)
            adapter.dispatchItemClick(position, bell)
        }
        // This view is toggled by hand because only the old row is rebound, not the tapped one.
        checkedItem.toggle()
    }
}
