package app.plan.ui;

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

/**
 * Observer for the date plan status result; it fills the water and physique counters and rebuilds
 * the plan list of the fragment.
 */
public final class PlanStatusObserver implements c.n.v {
    public final PlanFragment fragment;

    public PlanStatusObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanFragment planFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultPosition = PlanFragment.defaultPosition;
        i.q.b.g_2.e(planFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        // A failure result shows its message as a toast, if it has one, and leaves the screen as
        // it is.
        if (value instanceof i.e_2.a) {
            Throwable throwable = i.e_2.a(value);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            return;
        }
        GetDatePlanStatusResponse.DatePlanStatus datePlanStatus = (GetDatePlanStatusResponse.DatePlanStatus) value;
        // A null status means there is nothing to show, so the views keep their old state.
        if (datePlanStatus == null) {
            return;
        }
        c.x.a vb = planFragment.binding;
        i.q.b.g_2.c(vb);
        ((PlanFragmentBinding) vb).tvDrinkWater.setText(datePlanStatus.getMapDrinkWater().getDrinkWaterDone() + "/" + datePlanStatus.getMapDrinkWater().getDrinkWaterCount());
        c.x.a vb2 = planFragment.binding;
        i.q.b.g_2.c(vb2);
        ((PlanFragmentBinding) vb2).tvConstitution.setText(datePlanStatus.getMapConstitution().getConstitutionDone() + "/" + datePlanStatus.getMapConstitution().getConstitutionCount());
        // The list is cleared before the loop, so an empty or null plan list leaves the adapter
        // empty and not stale.
        planFragment.getPlanAdapter().plans.clear();
        Calendar calendar = Calendar.getInstance();
        // One unparsable start date or execute day stops the loop; plans added before it stay in
        // the list.
        try {
            List<Scheme.Plan> drinktherapyDescList = datePlanStatus.getDrinktherapyDescList();
            if (drinktherapyDescList != null) {
                for (Scheme.Plan plan : drinktherapyDescList) {
                    Date date = ((SimpleDateFormat) planFragment.startDateFormat.getValue()).parse(plan.getTherapyStartdate());
                    String strFormat = ((SimpleDateFormat) planFragment.monthDayFormat.getValue()).format(date);
                    i.q.b.g_2.d(strFormat, "format2MMdd.format(date)");
                    plan.setStartDate(strFormat);
                    calendar.setTime(date);
                    // Field 5 is Calendar.DAY_OF_MONTH, so the end date counts the start day as
                    // day one: start 03-01 with executeDay 3 gives 03-03.
                    calendar.add(5, Integer.parseInt(plan.getExecuteDay()) - 1);
                    String strFormat2 = ((SimpleDateFormat) planFragment.monthDayFormat.getValue()).format(calendar.getTime());
                    i.q.b.g_2.d(strFormat2, "format2MMdd.format(calendar.time)");
                    plan.setEndDate(strFormat2);
                    planFragment.getPlanAdapter().plans.add(plan);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // This notifies the recommend adapter, although the plan adapter's list is the one that
        // changed.
        planFragment.getRecommendAdapter().notifyDataSetChanged();
        c.x.a vb3 = planFragment.binding;
        i.q.b.g_2.c(vb3);
        View view = ((PlanFragmentBinding) vb3).tvNoPlan;
        i.q.b.g_2.d(view, "binding.tvNoPlan");
        view.setVisibility(8);
        c.x.a vb4 = planFragment.binding;
        i.q.b.g_2.c(vb4);
        Group group = ((PlanFragmentBinding) vb4).groupDrink;
        i.q.b.g_2.d(group, "binding.groupDrink");
        group.setVisibility(0);
        c.x.a vb5 = planFragment.binding;
        i.q.b.g_2.c(vb5);
        Group group2 = ((PlanFragmentBinding) vb5).groupWater;
        i.q.b.g_2.d(group2, "binding.groupWater");
        group2.setVisibility(0);
        c.x.a vb6 = planFragment.binding;
        i.q.b.g_2.c(vb6);
        Group group3 = ((PlanFragmentBinding) vb6).groupPhysique;
        i.q.b.g_2.d(group3, "binding.groupPhysique");
        // The physique group is shown only when the selected date is the same object as today,
        // since != compares references.
        group3.setVisibility(planFragment.getPlanAdapter().selectedDate != planFragment.today ? 8 : 0);
    }
}
