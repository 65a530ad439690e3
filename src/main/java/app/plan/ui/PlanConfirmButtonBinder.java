/*
 * Binds the cancel and confirm buttons of a supplied view to click listeners that act on one
 * PlanConfirmFragment, held for the binder's whole lifetime.
 */
package app.plan.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;

import com.belveza.box.R;
import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmButtonBinder implements e.b.a.e.a {
    public final PlanConfirmFragment fragment;

    public PlanConfirmButtonBinder(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    /**
     * Both ids must resolve to Buttons inside the given view. Each call creates fresh listeners
     * for the same fragment, and these replace any listeners set before.
     */
    @Override
    public final void a(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new PlanConfirmCancelListener(planConfirmFragment));
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new PlanConfirmConfirmListener(planConfirmFragment));
    }
}
