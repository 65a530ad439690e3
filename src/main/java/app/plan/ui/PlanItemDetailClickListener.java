/*
 * Closes the plan item detail screen on click by calling finishScreen() on the fragment, used
 * through its BaseFragment type.
 */
package app.plan.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.belveza.box.ui.plan.PlanItemDetailFragment;

import app.ui.base.BaseFragment;

public final class PlanItemDetailClickListener implements View.OnClickListener {
    public final PlanItemDetailFragment fragment;

    public PlanItemDetailClickListener(PlanItemDetailFragment planItemDetailFragment) {
        this.fragment = planItemDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        // A null fragment fails here, before finishScreen() runs.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        baseFragment.finishScreen();
    }
}
