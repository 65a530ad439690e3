package app.plan.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.bean.Scheme;
import com.belveza.box.ui.plan.PlanFragment;
import app.databinding.PlanFragmentBinding;
import app.util3.ToastUtils;
import java.util.List;
import java.util.Objects;

/**
 * Merges month statuses into the date-to-status map and then updates the views for the current
 * date.
 */
public final class MonthStatusObserver implements c.n.v {
    public final PlanFragment fragment;

    public MonthStatusObserver(PlanFragment planFragment) {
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
            List<Scheme.MonthStatus> list = (List) (value instanceof i.e_2.a ? null : value);
            if (list != null) {
                for (Scheme.MonthStatus monthStatus : list) {
                    // A later entry with the same date replaces an earlier one.
                    planFragment.getViewModel().values.put(monthStatus.getFindDate(), monthStatus.getFindStatus());
                }
                planFragment.getPlanAdapter().notifyDataSetChanged();
                // The scroll check is posted so it runs after the adapter refresh has been laid
                // out.
                planFragment.getHandler().post(new PlanScrollChecker(planFragment));
                PlanViewModel viewModel = planFragment.getViewModel();
                String str = (String) planFragment.dateKey.getValue();
                i.q.b.g_2.d(str, "curDateStr");
                Objects.requireNonNull(viewModel);
                i.q.b.g_2.e(str, "<set-?>");
                // The selection is reset to today's date key after each load.
                viewModel.selectedDate = str;
                // A missing date, or status "0", means there is no plan. In that case the no-plan
                // text is shown and the drink, water and physique groups are hidden.
                if (!planFragment.getViewModel().values.containsKey(planFragment.getViewModel().selectedDate) || i.q.b.g_2.a(planFragment.getViewModel().values.get(planFragment.getViewModel().selectedDate), "0")) {
                    c.x.a noPlanBinding = planFragment.binding;
                    i.q.b.g_2.c(noPlanBinding);
                    View view = ((PlanFragmentBinding) noPlanBinding).tvNoPlan;
                    i.q.b.g_2.d(view, "binding.tvNoPlan");
                    view.setVisibility(0);
                    c.x.a drinkBinding = planFragment.binding;
                    i.q.b.g_2.c(drinkBinding);
                    Group drinkGroup = ((PlanFragmentBinding) drinkBinding).groupDrink;
                    i.q.b.g_2.d(drinkGroup, "binding.groupDrink");
                    drinkGroup.setVisibility(8);
                    c.x.a waterBinding = planFragment.binding;
                    i.q.b.g_2.c(waterBinding);
                    Group waterGroup = ((PlanFragmentBinding) waterBinding).groupWater;
                    i.q.b.g_2.d(waterGroup, "binding.groupWater");
                    waterGroup.setVisibility(8);
                    c.x.a physiqueBinding = planFragment.binding;
                    i.q.b.g_2.c(physiqueBinding);
                    Group physiqueGroup = ((PlanFragmentBinding) physiqueBinding).groupPhysique;
                    i.q.b.g_2.d(physiqueGroup, "binding.groupPhysique");
                    physiqueGroup.setVisibility(8);
                    return;
                }
                // The day of week is shifted to a 0-based position, matching the check against
                // selectedPosition.
                planFragment.lastPosition = ((Number) planFragment.dayOfWeek.getValue()).intValue() - 1;
                PlanViewModel selectedViewModel = planFragment.getViewModel();
                // Setting the date live value triggers the detail load for the selected day.
                selectedViewModel.date.m(selectedViewModel.selectedDate);
                return;
            }
            return;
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
