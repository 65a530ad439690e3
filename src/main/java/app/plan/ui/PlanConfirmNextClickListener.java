/*
 * Click handler tied to one PlanConfirmFragment that calls only a() on its time picker view, with
 * no k() call first.
 */
package app.plan.ui;

import android.view.View;

import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmNextClickListener implements View.OnClickListener {
    public final PlanConfirmFragment fragment;

    public PlanConfirmNextClickListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        planConfirmFragment.getTimePickerView().a();
    }
}
