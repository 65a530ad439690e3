/*
 * Observes a schedule result and stores its constitution day as the view model's weekIndex. It
 * then shows the physique group only when that index equals the fragment's selectedIndex. A failed
 * result toasts the error message.
 */
package app.plan.ui;

import android.view.View;

import app.util3.ResultReader;
import kotlin.Result;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.plan.PlanDetailFragment;

import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

public final class PlanDetailScheduleObserver implements Observer {
    public final PlanDetailFragment fragment;

    public PlanDetailScheduleObserver(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanDetailFragment planDetailFragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof Result.Failure;
        if (!failed) {
            // failed is already false here, so this is a plain cast; a null schedule leaves the
            // view model and views unchanged.
            Schedule schedule = (Schedule) (failed ? null : value);
            if (schedule != null) {
                try {
                    // For example, "3" sets weekIndex to 3, and the group shows only while
                    // selectedIndex is also 3.
                    planDetailFragment.getViewModel().weekIndex = Integer.parseInt(schedule.getConstitutionday());
                    Group group = planDetailFragment.binding.groupPhysique;
                    group.setVisibility(planDetailFragment.getViewModel().weekIndex == planDetailFragment.selectedIndex ? View.VISIBLE : View.GONE);
                } catch (Exception ignored) {
                    // A day value that is not a number leaves the view as it is.
                }
            }
        } else {
            // A failure without a message changes nothing and shows no toast.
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
