/*
 * Keeps single selection in the ringtone list when a bell row is tapped. It updates the adapter's
 * selectedPosition, redraws the row that was selected before, reports the click, and finally flips
 * this row's check box.
 */
package app.ringtone.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Bell;

import app.databinding.CheckItemBinding;
import app.ui.base.BaseBindingAdapter;

public final class BellItemClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final RingtoneAdapter adapter;
    public final int position;
    public final Bell bell;

    public BellItemClickListener(ViewBinding binding, RingtoneAdapter adapter, int position, Bell bell) {
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
        this.bell = bell;
    }

    @Override
    public final void onClick(View view) {
        final ViewBinding binding = this.binding;
        RingtoneAdapter adapter = this.adapter;
        int position = this.position;
        Bell bell = this.bell;
        CheckedTextView ctv = ((CheckItemBinding) binding).checkedItem;
        // Read before the toggle below, so this is the state from before the tap.
        if (ctv.isChecked()) {
            // unchecking clears the selection
            adapter.selectedPosition = -1;
            // When deselecting, an empty string is passed in place of the bell.
            adapter.dispatchItemClick(position, "");
        } else {
            int old = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // Redraws the row that was selected before, so only one row shows as checked; for
            // example, with old 2 and position 5, row 2 is refreshed.
            adapter.notifyItemChanged(old);
            adapter.dispatchItemClick(position, bell);
        }

        // Toggled last, after the adapter state and callback are updated, so this row shows its
        // new state without a rebind.
        ctv.toggle();
    }
}
