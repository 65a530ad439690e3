/*
 * Forwards a click on one adapter row to BaseBindingAdapter.onItemClick, passing the owning
 * TeaAdapter, the position fixed at construction and the item read from the adapter's list at
 * click time.
 */
package app.questionnaire.listener;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final TeaAdapter owner;
    public final int position;

    public ItemClickListener(TeaAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        BaseBindingAdapter.onItemClick(this.owner, this.position, this.owner.items.get(this.position), 0, 4, null);
    }
}
