/*
 * Observes the result of deleting the selected plans on the plan-manage screen. On success the
 * selected plans are removed from the list, the selection is cleared, and the screen leaves delete
 * mode. On failure the error message is toasted.
 */
package app.plan.ui;

import kotlin.collections.CollectionsKt;
import kotlin.Result;
import app.util3.ResultReader;
import android.view.View;

import com.belveza.box.ui.plan.PlanManageFragment;

import app.databinding.FragmentPlanManageBinding;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

public final class PlanManageDeleteObserver implements Observer<Result<?>> {
    public final PlanManageFragment fragment;

    public PlanManageDeleteObserver(PlanManageFragment planManageFragment) {
        this.fragment = planManageFragment;
    }

    @Override
    public final void onChanged(Result<?> obj) {
        PlanManageFragment planManageFragment = this.fragment;
        // The delete button is re-enabled before the result is checked, so every result, failed or
        // not, lets the user press it again.
        Object result = obj;
        ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete.setEnabled(true);
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            // Drop the deleted plans from the list and leave delete mode.
            CollectionsKt.removeAll(planManageFragment.getViewModel().plans, new SelectedPlanPredicate(planManageFragment));
            // A full redraw is used because the removed plans may sit anywhere in the list.
            planManageFragment.getAdapter().notifyDataSetChanged();
            // Clearing planIds empties the selection after the removal, so the next edit starts
            // with nothing selected.
            planManageFragment.getViewModel().planIds.clear();
            ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete.setText("删除选中的计划");
            // Turning off edit mode, hiding the delete button and text, and showing the settings
            // icon together return the screen to its normal state.
            planManageFragment.getAdapter().setEditMode(false);
            View btnDelete = ((FragmentPlanManageBinding) planManageFragment.binding).btnDelete;
            btnDelete.setVisibility(View.GONE);
            View imgSetting = ((FragmentPlanManageBinding) planManageFragment.binding).imgSetting;
            imgSetting.setVisibility(View.VISIBLE);
            View tvDelete = ((FragmentPlanManageBinding) planManageFragment.binding).tvDelete;
            tvDelete.setVisibility(View.GONE);
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
