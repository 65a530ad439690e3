/*
 * Shows one date's plan status on the plan screen. A failed result toasts its message, and an
 * empty result is ignored. Otherwise the drink-water and constitution counters are written as
 * done/count, and workingPlans is rebuilt from the drink therapy list with month-day start and end
 * dates. The recommend adapter is then refreshed, the no-plan text is hidden, the drink and water
 * groups are shown, and the physique group follows the selected date.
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
import com.belveza.box.http.response.GetDatePlanStatusResponse;
import com.belveza.box.ui.plan.PlanFragment;

import app.util3.ToastUtils;
import app.databinding.PlanFragmentBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PlanStatusObserver implements Observer {
    public final PlanFragment fragment;

    public PlanStatusObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanFragment planFragment = this.fragment;
        Result result = (Result) obj;
        int defaultPosition = PlanFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(planFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // The value is read first but used only after exceptionOf returns null.
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) != null) {
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            return;
        }
        GetDatePlanStatusResponse.DatePlanStatus datePlanStatus = (GetDatePlanStatusResponse.DatePlanStatus) value;
        if (datePlanStatus == null) {
            return;
        }
        // Each counter is written as done, a slash, then count; for example, 2 done of 6 shows
        // 2/6.
        ViewBinding vb = planFragment.getBinding();
        Intrinsics.checkNotNull(vb);
        ((PlanFragmentBinding) vb).tvDrinkWater.setText(datePlanStatus.getMapDrinkWater().getDrinkWaterDone() + "/" + datePlanStatus.getMapDrinkWater().getDrinkWaterCount());
        ViewBinding vb2 = planFragment.getBinding();
        Intrinsics.checkNotNull(vb2);
        ((PlanFragmentBinding) vb2).tvConstitution.setText(datePlanStatus.getMapConstitution().getConstitutionDone() + "/" + datePlanStatus.getMapConstitution().getConstitutionCount());
        // workingPlans is cleared before the try, so a failure inside the loop keeps only the
        // plans handled before it.
        planFragment.getViewModel().workingPlans.clear();
        Calendar calendar = Calendar.getInstance();
        try {
            List<Scheme.Plan> drinktherapyDescList = datePlanStatus.getDrinktherapyDescList();
            // A null therapy list leaves workingPlans empty, yet the views below are still
            // updated.
            if (drinktherapyDescList != null) {
                for (Scheme.Plan plan : drinktherapyDescList) {
                    // The start date string is parsed with the date-key format and reformatted as
                    // month-day.
                    Date date = planFragment.getDateKeyFormat().parse(plan.getTherapyStartdate());
                    String strFormat = planFragment.getMonthDayFormat().format(date);
                    Intrinsics.checkNotNullExpressionValue(strFormat, "format2MMdd.format(date)");
                    plan.setStartDate(strFormat);
                    calendar.setTime(date);
                    // Field 5 is Calendar.DATE. A plan spans executeDay days counting its start,
                    // so executeDay 7 adds 6: a start on day D ends on D+6. setTime resets the
                    // shared calendar for each plan.
                    calendar.add(5, Integer.parseInt(plan.getExecuteDay()) - 1);
                    String strFormat2 = planFragment.getMonthDayFormat().format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(strFormat2, "format2MMdd.format(calendar.time)");
                    plan.setEndDate(strFormat2);
                    // Each plan is added only after both of its dates are set.
                    planFragment.getViewModel().workingPlans.add(plan);
                }
            }
        } catch (Exception exception) {
            // A bad start date or a non-numeric executeDay ends the loop. The exception is only
            // printed, and the rest of the method still runs.
            exception.printStackTrace();
        }
        // The day's plans are the working plans, which the recommend adapter lists first.
        planFragment.getRecommendAdapter().notifyDataSetChanged();
        // The no-plan text is hidden on every successful non-empty result, even when workingPlans
        // ended up empty.
        ViewBinding vb3 = planFragment.getBinding();
        Intrinsics.checkNotNull(vb3);
        View view = ((PlanFragmentBinding) vb3).tvNoPlan;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tvNoPlan");
        view.setVisibility(View.GONE);
        ViewBinding vb4 = planFragment.getBinding();
        Intrinsics.checkNotNull(vb4);
        Group group = ((PlanFragmentBinding) vb4).groupDrink;
        Intrinsics.checkNotNullExpressionValue(group, "binding.groupDrink");
        group.setVisibility(View.VISIBLE);
        ViewBinding vb5 = planFragment.getBinding();
        Intrinsics.checkNotNull(vb5);
        Group group2 = ((PlanFragmentBinding) vb5).groupWater;
        Intrinsics.checkNotNullExpressionValue(group2, "binding.groupWater");
        group2.setVisibility(View.VISIBLE);
        ViewBinding vb6 = planFragment.getBinding();
        Intrinsics.checkNotNull(vb6);
        Group group3 = ((PlanFragmentBinding) vb6).groupPhysique;
        Intrinsics.checkNotNullExpressionValue(group3, "binding.groupPhysique");
        // The physique group is shown only when the selected date is today.
        group3.setVisibility(!planFragment.getViewModel().selectedDate.equals(planFragment.getDateKey()) ? View.GONE : View.VISIBLE);
    }
}
