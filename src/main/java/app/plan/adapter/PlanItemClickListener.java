/*
 * Click handler for one plan row in ManagePlanAdapter. In edit mode it flips the selected state of
 * the row's separator view before dispatching. In every mode it then forwards the click with the
 * position and plan captured at construction.
 */
package app.plan.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Scheme;

import app.databinding.ItemPlanManageBinding;
import app.ui.base.BaseBindingAdapter;

public final class PlanItemClickListener implements View.OnClickListener {
    public final ManagePlanAdapter adapter;
    public final ViewBinding binding;
    public final Scheme.Plan plan;
    public final int position;

    public PlanItemClickListener(ManagePlanAdapter managePlanAdapter, ViewBinding viewBinding, int position, Scheme.Plan plan) {
        this.adapter = managePlanAdapter;
        this.binding = viewBinding;
        this.position = position;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        ManagePlanAdapter adapter = this.adapter;
        // Outside edit mode the row's view state is left as it is and only the click is forwarded.
        if (adapter.getEditMode()) {
            View selectView = ((ItemPlanManageBinding) this.binding).separator;
            // This flips the current state, so two clicks bring the row back to where it started;
            // the adapter learns of the change only through the dispatched click.
            selectView.setSelected(!selectView.isSelected());
        }
        adapter.dispatchItemClick(this.position, this.plan, -1);
    }
}
