/*
 * Wires up the custom layout of the time option picker. The picker passes its inflated view here,
 * and the cancel and confirm buttons each get a listener bound to the same detail fragment.
 */
package app.guid.remedy.listener;

import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.listener.CustomListener;
import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

public final class RemedyPlanDialogBinder implements CustomListener {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanDialogBinder(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void customLayout(View view) {
        // Both ids must exist in the custom layout and be Buttons. Otherwise the cast or the
        // setOnClickListener call throws.
        RemedyPlanDetailFragment this$0 = this.fragment;
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new RemedyPlanCancelClickListener(this$0));
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new RemedyPlanConfirmClickListener(this$0));
    }
}
