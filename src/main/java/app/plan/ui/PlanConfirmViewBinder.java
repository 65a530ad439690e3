/*
 * Binds the cancel and confirm buttons of a supplied view to PlanConfirmNextClickListener and
 * PlanConfirmClickListener, both holding the same PlanConfirmFragment.
 */
package app.plan.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;

import com.belveza.box.R;
import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmViewBinder implements e.b.a.e.a {
    public final PlanConfirmFragment fragment;

    public PlanConfirmViewBinder(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    /**
     * Both ids must be Buttons inside the given view. The listeners are created anew on every call
     * and replace any set before.
     */
    @Override
    public final void a(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new PlanConfirmNextClickListener(planConfirmFragment));
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new PlanConfirmClickListener(planConfirmFragment));
    }
}
