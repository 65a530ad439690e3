/*
 * Gives DateStripAdapter the same single-selection handling: a click on a different row records it
 * as selected, refreshes the old and new rows, and reports the label through
 * BaseBindingAdapter.onItemClick.
 */
package app.tea.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

public final class ToggleItemClickListener implements View.OnClickListener {
    public final DateStripAdapter adapter;
    public final String label;
    public final int position;

    public ToggleItemClickListener(int position, DateStripAdapter adapter, String label) {
        this.position = position;
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // previous is read before selectedPosition is overwritten; without it the old row could
        // not be refreshed and would keep its selected look.
        int previous = adapter.selectedPosition;
        if (position != previous) {
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(adapter.selectedPosition);
            // mask 4: the last parameter of onItemClick takes its default value
            BaseBindingAdapter.onItemClick(adapter, position, label, 0, 4, null);
        }
    }
}
