/*
 * Click handler for one row of a TeaAdapter that moves the adapter's single selection to this row.
 * It asks the adapter to rebind the previously selected row and marks this row's image selected
 * directly through its binding. It then forwards the click with the row's item.
 */
package app.plan.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.ImageTitleBinding;
import app.ui.base.BaseBindingAdapter;

public final class DayClickListener implements View.OnClickListener {
    public final TeaAdapter adapter;
    public final ViewBinding binding;
    public final int position;

    public DayClickListener(TeaAdapter teaAdapter, int position, ViewBinding viewBinding) {
        this.adapter = teaAdapter;
        this.position = position;
        this.binding = viewBinding;
    }

    @Override
    public final void onClick(View view) {
        TeaAdapter adapter = this.adapter;
        int position = this.position;
        int previous = adapter.selectedIndex;
        // Clicking the row that is already selected does nothing, so the same selection is never
        // dispatched twice.
        if (previous != position) {
            adapter.selectedIndex = position;
            // Rebinding the old position lets the adapter redraw it against the new selectedIndex,
            // while the new row is marked at once without a rebind.
            adapter.notifyItemChanged(previous);
            ((ImageTitleBinding) this.binding).ivImage.setSelected(true);
            adapter.dispatchItemClick(position, adapter.items.get(position), -1);
        }
    }
}
