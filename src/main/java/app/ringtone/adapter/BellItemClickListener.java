package app.ringtone.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.belveza.box.bean.Bell;

import app.databinding.CheckItemBinding;
import app.ui.base.BaseBindingAdapter;

/**
 * Toggles one bell row. A checked row clears the selection, and an unchecked row becomes the
 * selected one.
 */
public final class BellItemClickListener implements View.OnClickListener {
    public final c.x.a binding;
    public final BellAdapter adapter;
    public final int position;
    public final Bell bell;

    public BellItemClickListener(c.x.a binding, BellAdapter adapter, int position, Bell bell) {
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
        this.bell = bell;
    }

    @Override
    public final void onClick(View view) {
        final c.x.a binding = this.binding;
        BellAdapter adapter = this.adapter;
        int position = this.position;
        Bell bell = this.bell;
        CheckedTextView ctv = ((CheckItemBinding) binding).checkedItem;
        if (ctv.isChecked()) {
            // unchecking clears the selection
            adapter.selectedPosition = -1;
            // An empty string is passed as the item to signal that nothing is selected.
            BaseBindingAdapter.performItemClick(adapter, position, "", 0, 4, null);
        } else {
            // The previous row is redrawn so its check mark clears. When old is -1 the adapter is
            // asked to refresh position -1.
            int old = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(old);
            BaseBindingAdapter.performItemClick(adapter, position, bell, 0, 4, null);
        }

        // The toggle comes last, so the branch above reads the state from before the click.
        ctv.toggle();
    }
}
