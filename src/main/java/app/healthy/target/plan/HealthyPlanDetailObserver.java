/*
 * Applies a loaded healthy-plan result to the plan detail screen. On success it rebuilds the
 * fragment's eight-entry step list from the plan's water times, fills the name, treatment cycle,
 * reminder and day-time labels through the view binding, and then redraws the step adapter. On
 * failure it shows the error message as a toast and leaves the current steps and labels as they
 * are. The fragment's binding must be set whenever a result arrives, because each label write
 * checks it for null.
 */
package app.healthy.target.plan;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.ui.target.fragment.HealthyTargetPlanDetailFragment;

import app.databinding.FragmentHealthyTargetPlanDetailBinding;
import app.remind.detail.RemindStepAdapter;
import app.util3.ToastUtils;
public final class HealthyPlanDetailObserver implements Observer {
    public final HealthyTargetPlanDetailFragment fragment;

    public HealthyPlanDetailObserver(HealthyTargetPlanDetailFragment healthyTargetPlanDetailFragment) {
        this.fragment = healthyTargetPlanDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HealthyTargetPlanDetailFragment healthyTargetPlanDetailFragment = this.fragment;
        Object result = value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetPlanDetailFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
        // rawValue exposes the wrapped value, and a kotlin.Result.Failure marks a failed load.
        Object resultValue = app.util3.ResultReader.rawValue(result);
        if (!(resultValue instanceof kotlin.Result.Failure)) {
            // The old steps are cleared before the rebuild so repeated results do not pile up. If
            // the plan turns out null, the list stays empty and the adapter still redraws, which
            // shows no steps.
            healthyTargetPlanDetailFragment.planSteps.clear();
            Object planValue = app.util3.ResultReader.rawValue(result);
            if (planValue instanceof kotlin.Result.Failure) {
                planValue = null;
            }
            HealthyPlan healthyPlan = (HealthyPlan) planValue;
            if (healthyPlan != null) {
                // Steps are numbered 1 to 8 in order, and each step pairs with the matching
                // getWatertimeN value. The list therefore always holds eight entries after a
                // non-null plan.
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 1, healthyPlan.getWatertime1()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 2, healthyPlan.getWatertime2()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 3, healthyPlan.getWatertime3()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 4, healthyPlan.getWatertime4()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 5, healthyPlan.getWatertime5()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 6, healthyPlan.getWatertime6()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 7, healthyPlan.getWatertime7()));
                healthyTargetPlanDetailFragment.planSteps.add(healthyTargetPlanDetailFragment.buildStep(healthyPlan, 8, healthyPlan.getWatertime8()));
                // checkNotNull throws if the binding is null, for example when a result arrives
                // while the fragment has no view.
                FragmentHealthyTargetPlanDetailBinding binding = (FragmentHealthyTargetPlanDetailBinding) healthyTargetPlanDetailFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.tvPlanName.setText(healthyPlan.getHealthname());
                FragmentHealthyTargetPlanDetailBinding cycleBinding = (FragmentHealthyTargetPlanDetailBinding) healthyTargetPlanDetailFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cycleBinding);
                TextView textView = cycleBinding.tvTreatmentCycle;
                // Treatment cycle code: "1", "2" or "4" weeks
                String cycleText = (healthyPlan.getTreatmentcycle().hashCode() == 49) ? !healthyPlan.getTreatmentcycle().equals("1") ? "未知" : "一周" : (healthyPlan.getTreatmentcycle().hashCode() == 50) ? !healthyPlan.getTreatmentcycle().equals("2") ? "未知" : "两周" : (healthyPlan.getTreatmentcycle().hashCode() == 52 && healthyPlan.getTreatmentcycle().equals("4")) ? "四周" : "未知";
                // The hashCode test only narrows the candidates, and equals makes the final match.
                // For example, "1" hashes to 49 and equals "1", which gives 一周. A code such as "3"
                // matches no branch and gives 未知.
                textView.setText(cycleText);
                FragmentHealthyTargetPlanDetailBinding reminderBinding = (FragmentHealthyTargetPlanDetailBinding) healthyTargetPlanDetailFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(reminderBinding);
                // The reminder code goes through the same hash-then-equals match: "0" (hash 48)
                // gives 不提醒, "11" (1568), "12" (1569) and "13" (1570) give the three 主动提醒 labels,
                // and "23" (1601) gives 被动提醒. Any other code gives 未知.
                reminderBinding.tvReminder.setText(healthyPlan.getReminder().hashCode() != 48 ? healthyPlan.getReminder().hashCode() != 1568 ? healthyPlan.getReminder().hashCode() != 1569 ? healthyPlan.getReminder().hashCode() != 1570 ? healthyPlan.getReminder().hashCode() != 1601 ? "未知" : !healthyPlan.getReminder().equals("23") ? "未知" : "被动提醒" : !healthyPlan.getReminder().equals("13") ? "未知" : "主动提醒-全部" : !healthyPlan.getReminder().equals("12") ? "未知" : "主动提醒-语音播报" : !healthyPlan.getReminder().equals("11") ? "未知" : "主动提醒-自然语音" : !healthyPlan.getReminder().equals("0") ? "未知" : "不提醒");
                FragmentHealthyTargetPlanDetailBinding timeBinding = (FragmentHealthyTargetPlanDetailBinding) healthyTargetPlanDetailFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(timeBinding);
                TextView textView2 = timeBinding.tvDayTime;
                // The start and end are joined with " - ", so a start of "08:00" and an end of
                // "22:00" show as "08:00 - 22:00".
                textView2.setText(healthyPlan.getDaytimestart() + " - " + healthyPlan.getDaytimeend());
            }
            ((RemindStepAdapter) healthyTargetPlanDetailFragment.adapterLazy.getValue()).notifyDataSetChanged();
        } else {
            // On failure the toast appears only when the error and its message are both non-null.
            // Otherwise the failure passes silently.
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
