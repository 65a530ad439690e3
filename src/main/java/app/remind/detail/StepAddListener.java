/*
 * Reports a tap on one step row to the adapter's item-click dispatch with 1 as the third argument.
 * The paired remove listener differs only in passing 0, so the handler tells the two actions apart
 * by that value.
 */
package app.remind.detail;

import android.view.View;

import com.belveza.box.bean.HealthyPlan;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StepAddListener implements View.OnClickListener {
    public final HealthyPlan.PlanStep step;
    public final RemindStepAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        BaseBindingAdapter adapter = this.owner;
        int i = this.position;
        HealthyPlan.PlanStep step = this.step;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(step, "$step");
        // position and step are fixed when the listener is built, so the listener should be
        // rebuilt when the row is rebound to another step.
        adapter.dispatchItemClick(i, step, 1);
    }

    public StepAddListener(RemindStepAdapter remindStepAdapter, int i, HealthyPlan.PlanStep planStep) {
        this.owner = remindStepAdapter;
        this.position = i;
        this.step = planStep;
    }
}
