/*
 * Click handler that forwards a row click to the adapter's item-click path, giving the row's
 * itemContent view from its binding, not a data item, with the position captured when the listener
 * was built.
 */
package app.healthy.target.plan.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemTeaBinding2;
import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PlanItemClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final HealthyTargetAdapter adapter;
    public final int position;

    public PlanItemClickListener(HealthyTargetAdapter healthyTargetAdapter, int position, ViewBinding viewBinding) {
        this.adapter = healthyTargetAdapter;
        this.position = position;
        this.binding = viewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HealthyTargetAdapter healthyTargetAdapter = this.adapter;
        int position = this.position;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNullParameter(healthyTargetAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewBinding, "$binding");
        // The cast requires an ItemTeaBinding2, and any other binding type throws
        // ClassCastException at click time; a null adapter or binding fails the checks above
        // first.
        BaseBindingAdapter.onItemClick$default(healthyTargetAdapter, position, ((ItemTeaBinding2) viewBinding).itemContent, 0, 4, null);
    }
}
