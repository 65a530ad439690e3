/*
 * Toggles single selection in an improve adapter when a row is tapped. It moves the selection to
 * the tapped row, or clears it to -1 when that row was already selected.
 */
package app.healthy.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemToggleListener implements View.OnClickListener {
    public final HealthyImproveAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.position;
        HealthyImproveAdapter healthyImproveAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(healthyImproveAdapter, "this$0");
        int previous = healthyImproveAdapter.selectedPosition;
        if (i != previous) {
            view.setSelected(true);
            healthyImproveAdapter.selectedPosition = i;
            // Rebinding the previously selected row lets it redraw without the selected state.
            healthyImproveAdapter.notifyItemChanged(previous);
        } else {
            healthyImproveAdapter.selectedPosition = -1;
            view.setSelected(false);
        }
        // Runs on both branches and always passes the tapped position and its item, so a deselect
        // is reported with the same item as a select.
        BaseBindingAdapter.onItemSelected$default(healthyImproveAdapter, i, healthyImproveAdapter.improves.get(i), 0, 4, null);
    }

    public ItemToggleListener(int i, HealthyImproveAdapter healthyImproveAdapter) {
        this.position = i;
        this.adapter = healthyImproveAdapter;
    }
}
