/*
 * Observes a Result carrying a Schedule and, on success, stores the schedule's constitutionday as
 * an int in the view model's selectedPosition. It then shows the physique group only when that
 * position equals the fragment's lastPosition. A null schedule is ignored, and a failed Result
 * shows its message as a toast when it has one.
 */
package app.plan.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.plan.PlanFragment;
import app.databinding.PlanFragmentBinding;
import app.util3.ToastUtils;
public final class ConstitutionDayObserver implements Observer {
    public final PlanFragment fragment;

    public ConstitutionDayObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanFragment planFragment = this.fragment;
        Result result = (Result) obj;
        int initialPosition = PlanFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(planFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // A null exception marks success; the null-schedule case below returns without touching
        // anything.
        if (ResultReader.exceptionOf(result) == null) {
            Schedule schedule = (Schedule) value;
            if (schedule != null) {
                try {
                    // A non-numeric constitutionday throws before the assignment and is swallowed
                    // by the catch, so selectedPosition and the group's visibility keep their old
                    // values.
                    planFragment.getViewModel().selectedPosition = Integer.parseInt(schedule.getConstitutionday());
                    ViewBinding viewBinding = planFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding);
                    Group group = ((PlanFragmentBinding) viewBinding).groupPhysique;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.groupPhysique");
                    // Example: selectedPosition 2 with lastPosition 2 shows the group, and any
                    // other pair hides it with GONE.
                    group.setVisibility(planFragment.getViewModel().selectedPosition == planFragment.lastPosition ? View.VISIBLE : View.GONE);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                return;
            }
        }
        // Failure path: nothing is shown if the exception has no message.
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
