package app.plan.ui;

import android.view.View;

import com.belveza.box.ui.plan.PlanManageFragment;

import app.databinding.FragmentPlanManageBinding;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

/**
 * Ends a plan delete request and leaves delete mode on success.
 */
public final class PlanManageDeleteObserver implements v {
    public final PlanManageFragment fragment;

    public PlanManageDeleteObserver(PlanManageFragment planManageFragment) {
        this.fragment = planManageFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanManageFragment planManageFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultFilter = PlanManageFragment.defaultFilter;
        ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete.setEnabled(true);
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            // Drop the deleted plans from the list and leave delete mode.
            i.l.e_2.r(planManageFragment.getViewModel().plans, new SelectedPlanPredicate(planManageFragment));
            planManageFragment.getAdapter().notifyDataSetChanged();
            planManageFragment.getViewModel().planIds.clear();
            ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete.setText("删除选中的计划");
            planManageFragment.getAdapter().setEditMode(false);
            View btnDelete = ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete;
            // Visibility 8 is GONE and 0 is VISIBLE: the delete controls hide and the settings
            // icon returns.
            btnDelete.setVisibility(8);
            View imgSetting = ((FragmentPlanManageBinding) planManageFragment.binding).imgSetting;
            imgSetting.setVisibility(0);
            View tvDelete = ((FragmentPlanManageBinding) planManageFragment.binding).tvDelete;
            tvDelete.setVisibility(8);
        } else {
            Throwable error = i.e_2.a(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
