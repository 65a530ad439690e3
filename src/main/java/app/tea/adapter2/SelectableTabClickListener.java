/*
 * Moves SubclassAdapter's single selection to a tapped text tab. It refreshes the previous tab
 * through notifyItemChanged, marks the tapped tab's text as selected, and then forwards the click
 * with that tab's category.
 */
package app.tea.adapter2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.TextAndDividerBinding;

public final class SelectableTabClickListener implements View.OnClickListener {

    public final SubclassAdapter adapter;
    public final int position;
    public final ViewBinding binding;

    public SelectableTabClickListener(SubclassAdapter adapter, int position, ViewBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int previous = this.adapter.selectedPosition;
        // A tap on the tab that is already selected is ignored, so no click is dispatched twice
        // for the same tab.
        if (previous != this.position) {
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyItemChanged(previous);
            ((TextAndDividerBinding) this.binding).tvText.setSelected(true);
            this.adapter.dispatchItemClick(this.position, this.adapter.getCategories().get(this.position), -1);
        }
    }
}
