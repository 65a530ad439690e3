/*
 * Observes the date plan status and fills the plan-detail screen. It sets done/total counts and
 * status texts for drinking and constitution, plus the moisture status text. On success the drink
 * and water groups are always made visible. The physique group shows only when the weekIndex
 * stored by the schedule observer equals selectedIndex. A failed result changes no view and only
 * toasts the error message when there is one.
 */
package app.plan.ui;

import android.view.View;

import app.util3.ResultReader;
import kotlin.Result;

import androidx.constraintlayout.widget.Group;

import com.belveza.box.http.response.GetDatePlanStatusResponse;
import com.belveza.box.ui.plan.PlanDetailFragment;

import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

public final class PlanDetailStatusObserver implements Observer {
    public final PlanDetailFragment fragment;

    public PlanDetailStatusObserver(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanDetailFragment planDetailFragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof Result.Failure;
        if (!failed) {
            GetDatePlanStatusResponse.DatePlanStatus datePlanStatus = (GetDatePlanStatusResponse.DatePlanStatus) (failed ? null : value);
            // A null status leaves every view as it was.
            if (datePlanStatus != null) {
                // Counts show as done/total, so 2 done out of 8 reads "2/8".
                planDetailFragment.binding.tvDrinkCount.setText(datePlanStatus.getMapDrinkWater().getDrinkWaterDone() + "/" + datePlanStatus.getMapDrinkWater().getDrinkWaterCount());
                planDetailFragment.binding.tvDrinkStatus.setText(datePlanStatus.getMapDrinkWater().getDrinkWaterStatus());
                planDetailFragment.binding.tvConstitutionCount.setText(datePlanStatus.getMapConstitution().getConstitutionDone() + "/" + datePlanStatus.getMapConstitution().getConstitutionCount());
                // The constitution status goes through String.valueOf, while the drink and
                // moisture statuses go straight to setText.
                planDetailFragment.binding.tvConstitutionStatus.setText(String.valueOf(datePlanStatus.getMapConstitution().getConstitutionStatus()));
                planDetailFragment.binding.tvMoistureStatus.setText(datePlanStatus.getMapMoisture().getMoistureStatus());
                Group group = planDetailFragment.binding.groupDrink;
                boolean z = true;
                group.setVisibility(View.VISIBLE);
                Group group2 = planDetailFragment.binding.groupWater;
                group2.setVisibility(View.VISIBLE);
                Group group3 = planDetailFragment.binding.groupPhysique;
                // The physique group only shows on the constitution day.
                if (planDetailFragment.getViewModel().weekIndex != planDetailFragment.selectedIndex) {
                    z = false;
                }
                // With weekIndex 3 and selectedIndex 5, z is false and the group is gone.
                group3.setVisibility(z ? View.VISIBLE : View.GONE);
            }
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
