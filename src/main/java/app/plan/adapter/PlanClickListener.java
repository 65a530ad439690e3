/*
 * Forwards a click on a plan row to the PlanListAdapter's item-click dispatch, using the position
 * and plan captured when the listener was built.
 */
package app.plan.adapter;

import android.view.View;

import com.belveza.box.bean.Scheme;

import app.ui.base.BaseBindingAdapter;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanListAdapter adapter;
    public final Scheme.Plan plan;
    public final int position;

    public PlanClickListener(PlanListAdapter planListAdapter, int position, Scheme.Plan plan) {
        this.adapter = planListAdapter;
        this.position = position;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        // Position and plan are fixed at construction; nothing is re-read from the view at click
        // time.
        this.adapter.dispatchItemClick(this.position, this.plan, -1);
    }
}
