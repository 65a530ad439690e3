package app.plan.ui;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.plan.PlanFragment;
import app.databinding.PlanFragmentBinding;
import app.util3.ToastUtils;
/**
 * Reads the constitution day from a loaded schedule. The physique group is shown only when it
 * equals the fragment's lastPosition.
 */
public final class ConstitutionDayObserver implements c.n.v {
    public final PlanFragment fragment;

    public ConstitutionDayObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanFragment planFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int initialPosition = PlanFragment.INITIAL_POSITION;
        i.q.b.g_2.e(planFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            Schedule schedule = (Schedule) (value instanceof i.e_2.a ? null : value);
            if (schedule != null) {
                try {
                    // A non-numeric value makes parseInt throw. The catch then returns, leaving
                    // both the position and the visibility unchanged.
                    planFragment.getViewModel().selectedPosition = Integer.parseInt(schedule.getConstitutionday());
                    c.x.a viewBinding = planFragment.binding;
                    i.q.b.g_2.c(viewBinding);
                    Group group = ((PlanFragmentBinding) viewBinding).groupPhysique;
                    i.q.b.g_2.d(group, "binding.groupPhysique");
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    group.setVisibility(planFragment.getViewModel().selectedPosition == planFragment.lastPosition ? 0 : 8);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                return;
            }
        }
        Throwable error = i.e_2.a(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
