package app.healthy.target.plan.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.databinding.ItemHealthyTargetReportMoistureBinding;
import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an item bound with ItemHealthyTargetReportMoistureBinding (the report's water test row); it forwards the row's itemContent view, not
 * the data item.
 */
public final class PlanTabClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final HealthyTargetAdapter adapter;
    public final int position;

    public PlanTabClickListener(HealthyTargetAdapter healthyTargetAdapter, int position, ViewBinding viewBinding) {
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
        // The cast requires the binding to be an ItemHealthyTargetReportMoistureBinding; any other binding type throws
        // ClassCastException here.
        BaseBindingAdapter.onItemClick$default(healthyTargetAdapter, position, ((ItemHealthyTargetReportMoistureBinding) viewBinding).itemContent, 0, 4, null);
    }
}
