/*
 * Handles a click on the confirm screen's confirm button by calling l() and then a() on the
 * fragment's option picker.
 */
package app.plan.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmConfirmListener implements View.OnClickListener {
    public final PlanConfirmFragment fragment;

    public PlanConfirmConfirmListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        // This is the same a() call the cancel listener makes, but here it always follows l().
        // Both calls go to whatever getOptionPicker() returns at click time.
        planConfirmFragment.getOptionPicker().l();
        planConfirmFragment.getOptionPicker().a();
    }
}
