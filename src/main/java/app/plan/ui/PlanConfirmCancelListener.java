/*
 * Handles a click on the confirm screen's cancel button by calling a() on the fragment's option
 * picker, with no other effect.
 */
package app.plan.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmCancelListener implements View.OnClickListener {
    public final PlanConfirmFragment fragment;

    public PlanConfirmCancelListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        // The picker is fetched through getOptionPicker() at click time, not when the listener is
        // built.
        planConfirmFragment.getOptionPicker().a();
    }
}
