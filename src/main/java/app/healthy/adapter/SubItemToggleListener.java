/*
 * Toggles single selection in a recommend adapter when a row is tapped. It moves the selection to
 * the tapped row, or clears it to -1 when that row was already selected.
 */
package app.healthy.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SubItemToggleListener implements View.OnClickListener {
    public final HealthyRecommendAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.position;
        HealthyRecommendAdapter healthyRecommendAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(healthyRecommendAdapter, "this$0");
        int previous = healthyRecommendAdapter.selectedPosition;
        if (i != previous) {
            view.setSelected(true);
            healthyRecommendAdapter.selectedPosition = i;
            // Rebinding the previously selected row lets it redraw without the selected state.
            healthyRecommendAdapter.notifyItemChanged(previous);
        } else {
            healthyRecommendAdapter.selectedPosition = -1;
            view.setSelected(false);
        }
        // Runs on both branches, so the listener gets the tapped position and its entry from
        // recommends even when the row was just deselected.
        BaseBindingAdapter.onItemSelected$default(healthyRecommendAdapter, i, healthyRecommendAdapter.recommends.get(i), 0, 4, null);
    }

    public SubItemToggleListener(int i, HealthyRecommendAdapter healthyRecommendAdapter) {
        this.position = i;
        this.adapter = healthyRecommendAdapter;
    }
}
