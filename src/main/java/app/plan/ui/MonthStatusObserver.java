/*
 * Applies a month of plan statuses to the plan screen. On success it merges each
 * findDate/findStatus pair into the view model's values map, refreshes the plan adapter, posts a
 * PlanScrollChecker, and sets selectedDate to the fragment's date key. If that date has no status
 * or status "0", the no-plan text is shown and the drink, water and physique groups are hidden.
 * Otherwise lastPosition is updated and selectedDate is pushed into the view model's date
 * LiveData. A failed Result shows its message as a toast.
 */
package app.plan.ui;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.bean.Scheme;
import com.belveza.box.ui.plan.PlanFragment;
import app.databinding.PlanFragmentBinding;
import app.util3.ToastUtils;
import java.util.List;
import java.util.Objects;

public final class MonthStatusObserver implements Observer {
    public final PlanFragment fragment;

    public MonthStatusObserver(PlanFragment planFragment) {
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
        if (ResultReader.exceptionOf(result) == null) {
            List<Scheme.MonthStatus> list = (List) value;
            // A null list on success returns without any change.
            if (list != null) {
                for (Scheme.MonthStatus monthStatus : list) {
                    // put overwrites existing keys, while entries from earlier responses that are
                    // absent from this list stay in the map.
                    planFragment.getViewModel().values.put(monthStatus.getFindDate(), monthStatus.getFindStatus());
                }
                planFragment.getPlanAdapter().notifyDataSetChanged();
                // The adapter is refreshed before the checker is posted, so the checker's work is
                // queued after the data change.
                planFragment.getHandler().post(new PlanScrollChecker(planFragment));
                PlanViewModel2 viewModel = planFragment.getViewModel();
                String str = planFragment.getDateKey();
                Intrinsics.checkNotNullExpressionValue(str, "curDateStr");
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                viewModel.selectedDate = str;
                // A missing key and status "0" are treated alike. For example, with values
                // {"d1"="1"} and selectedDate "d2", the no-plan view is shown.
                if (!planFragment.getViewModel().values.containsKey(planFragment.getViewModel().selectedDate) || Intrinsics.areEqual(planFragment.getViewModel().values.get(planFragment.getViewModel().selectedDate), "0")) {
                    ViewBinding noPlanBinding = planFragment.getBinding();
                    Intrinsics.checkNotNull(noPlanBinding);
                    View view = ((PlanFragmentBinding) noPlanBinding).tvNoPlan;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvNoPlan");
                    view.setVisibility(View.VISIBLE);
                    ViewBinding drinkBinding = planFragment.getBinding();
                    Intrinsics.checkNotNull(drinkBinding);
                    Group drinkGroup = ((PlanFragmentBinding) drinkBinding).groupDrink;
                    Intrinsics.checkNotNullExpressionValue(drinkGroup, "binding.groupDrink");
                    drinkGroup.setVisibility(View.GONE);
                    ViewBinding waterBinding = planFragment.getBinding();
                    Intrinsics.checkNotNull(waterBinding);
                    Group waterGroup = ((PlanFragmentBinding) waterBinding).groupWater;
                    Intrinsics.checkNotNullExpressionValue(waterGroup, "binding.groupWater");
                    waterGroup.setVisibility(View.GONE);
                    ViewBinding physiqueBinding = planFragment.getBinding();
                    Intrinsics.checkNotNull(physiqueBinding);
                    Group physiqueGroup = ((PlanFragmentBinding) physiqueBinding).groupPhysique;
                    Intrinsics.checkNotNullExpressionValue(physiqueGroup, "binding.groupPhysique");
                    physiqueGroup.setVisibility(View.GONE);
                    // Returning here skips the lastPosition update and leaves the date LiveData
                    // unchanged.
                    return;
                }
                // lastPosition is the day-of-week value minus one, so a value of 3 gives position
                // 2. ConstitutionDayObserver compares selectedPosition against this.
                planFragment.lastPosition = planFragment.getDayOfWeek() - 1;
                PlanViewModel2 selectedViewModel = planFragment.getViewModel();
                // Reached only when the selected date has a status other than "0".
                selectedViewModel.getDate().setValue(selectedViewModel.selectedDate);
                return;
            }
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
