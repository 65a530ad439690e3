/*
 * Click handler tied to one PlanConfirmFragment that calls k() and then a() on the fragment's time
 * picker view.
 */
package app.plan.ui;

import android.view.View;

import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class PlanConfirmClickListener implements View.OnClickListener {
    public final PlanConfirmFragment fragment;

    public PlanConfirmClickListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        // The picker is fetched from the fragment for each call, and k() runs before a().
        planConfirmFragment.getTimePickerView().k();
        planConfirmFragment.getTimePickerView().a();
    }
}
