/*
 * Toggles single selection in a target adapter when one of its rows is tapped, with
 * selectedPosition holding the chosen row or -1. Tapping another row moves the selection there and
 * reports that row's item. Tapping the selected row again clears the selection.
 */
package app.healthy.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryToggleListener implements View.OnClickListener {
    public final HealthyTargetAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.position;
        HealthyTargetAdapter healthyTargetAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(healthyTargetAdapter, "this$0");
        // previous is read before being overwritten so the old row can still be refreshed. For
        // example, with row 2 selected, tapping row 5 sets selectedPosition to 5 and rebinds row
        // 2.
        int previous = healthyTargetAdapter.selectedPosition;
        if (i != previous) {
            view.setSelected(true);
            healthyTargetAdapter.selectedPosition = i;
            healthyTargetAdapter.notifyItemChanged(previous);
            BaseBindingAdapter.onItemSelected$default(healthyTargetAdapter, healthyTargetAdapter.selectedPosition, healthyTargetAdapter.improves.get(i), 0, 4, null);
            return;
        }
        healthyTargetAdapter.selectedPosition = -1;
        view.setSelected(false);
        // On deselect this reports -1 and a null item, not the tapped position and item.
        BaseBindingAdapter.onItemSelected$default(healthyTargetAdapter, healthyTargetAdapter.selectedPosition, null, 0, 4, null);
    }

    public CategoryToggleListener(int i, HealthyTargetAdapter healthyTargetAdapter) {
        this.position = i;
        this.adapter = healthyTargetAdapter;
    }
}
