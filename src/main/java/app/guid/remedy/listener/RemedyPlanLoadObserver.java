/*
 * Receives the loaded plan steps and copies them into the fragment's step list. When the list is
 * long enough, it seeds the view model's plan times and the summary rows from the first eight
 * steps. The first three steps become the water analysis, physique test and tea steps, and each is
 * stamped with its action label. A failure only shows the exception message, and the step adapter
 * is refreshed only after a successful load.
 */
package app.guid.remedy.listener;

import com.belveza.box.R;
import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

import app.databinding.FragmentRemedyPlanDetailBinding;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;
import kotlin.Result;

import java.util.List;

public final class RemedyPlanLoadObserver implements Observer<Result<List<HealthyPlan.PlanStep>>> {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanLoadObserver(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Result<List<HealthyPlan.PlanStep>> value) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        int i = RemedyPlanDetailFragment.INITIAL_INDEX;
        Object result = app.util3.ResultReader.rawValue(value);
        if (!(result instanceof Result.Failure)) {
            // Clearing first means a repeated emission replaces the steps instead of appending a
            // second set. A null success value leaves the list empty.
            this$0.planSteps.clear();
            Object current = app.util3.ResultReader.rawValue(value);
            List steps = (List) (current instanceof Result.Failure ? null : current);
            if (steps != null) {
                this$0.planSteps.addAll(steps);
            }
            // More than seven entries guarantees that indices 0 to 7 exist. With ten steps, for
            // example, only the first eight feed watertime1 to watertime8. With seven or fewer,
            // nothing is seeded, but the adapter is still refreshed.
            if (this$0.planSteps.size() > 7) {
                HealthyPlan.PlanStep waterStep = this$0.planSteps.get(0);   // 测水分
                this$0.viewModel.plan.setWatertime1(waterStep.getTime());
                this$0.viewModel.plan.setMoisturetime(waterStep.getTime());
                FragmentRemedyPlanDetailBinding waterBinding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                // Each summary row shows a label, the enumeration comma, then the time. The
                // analysis and drink rows use the first daily label.
                waterBinding.tvAnalysisTime.setText(this$0.dailyLabels.get(0) + "、" + waterStep.getTime());
                String waterTest = this$0.getString(R.string.water_analysis_test);
                waterStep.setAction(waterTest);
                HealthyPlan.PlanStep physiqueStep = this$0.planSteps.get(1);   // 测体质
                this$0.viewModel.plan.setWatertime2(physiqueStep.getTime());
                // The physique day starts at wheel index 0, which matches weekdayLabels.get(0) in
                // the row text below.
                this$0.viewModel.plan.setConstitutionday("0");
                this$0.viewModel.plan.setConstitutiontime(physiqueStep.getTime());
                FragmentRemedyPlanDetailBinding physiqueBinding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                physiqueBinding.tvPhysiqueTime.setText(this$0.weekdayLabels.get(0) + "、" + physiqueStep.getTime());
                String physiqueTest = this$0.getString(R.string.physique_test);
                physiqueStep.setAction(physiqueTest);
                HealthyPlan.PlanStep teaStep = this$0.planSteps.get(2);   // 饮茶
                this$0.viewModel.plan.setWatertime3(teaStep.getTime());
                this$0.viewModel.plan.setDrinktime(teaStep.getTime());
                FragmentRemedyPlanDetailBinding teaBinding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                teaBinding.tvDrinkTime.setText(this$0.dailyLabels.get(0) + "、" + teaStep.getTime());
                // The tea step's action is the tea name from the view model's teaInfo, not a
                // string resource.
                teaStep.setAction(this$0.viewModel.teaInfo.getTea());
                this$0.viewModel.plan.setWatertime4(this$0.planSteps.get(3).getTime());
                this$0.viewModel.plan.setWatertime5(this$0.planSteps.get(4).getTime());
                this$0.viewModel.plan.setWatertime6(this$0.planSteps.get(5).getTime());
                this$0.viewModel.plan.setWatertime7(this$0.planSteps.get(6).getTime());
                this$0.viewModel.plan.setWatertime8(this$0.planSteps.get(7).getTime());
            }
            this$0.getStepAdapter().notifyDataSetChanged();
            return;
        }
        // On failure, the step list, the plan and the adapter are left untouched.
        Throwable error = app.util3.ResultReader.exceptionOf(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
