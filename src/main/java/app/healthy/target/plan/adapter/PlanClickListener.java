/*
 * Click handler that reports a plan row's click to the adapter's shared item-click path, passing
 * the adapter, the row position and the HealthyPlan bound to that row.
 */
package app.healthy.target.plan.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.HealthyPlan;

import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    /**
     * Captured when the listener is created, not read from the view at click time, so it holds the
     * position the row had when bound.
     */
    public final int position;
    public final HealthyPlan plan;

    public PlanClickListener(PlanAdapter planAdapter, int position, HealthyPlan healthyPlan) {
        this.adapter = planAdapter;
        this.position = position;
        this.plan = healthyPlan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlanAdapter planAdapter = this.adapter;
        int position = this.position;
        HealthyPlan healthyPlan = this.plan;
        Intrinsics.checkNotNullParameter(planAdapter, "this$0");
        Intrinsics.checkNotNullParameter(healthyPlan, "$plan");
        // The plan object itself is the click payload; the trailing 0, 4 and null are passed
        // through unchanged.
        BaseBindingAdapter.onItemClick(planAdapter, position, healthyPlan, 0, 4, null);
    }
}
