/*
 * Applies a selection from the time option picker to the plan detail screen. The fragment's
 * timeType picks the branch: 0 moves the water analysis to the chosen step, 1 moves the physique
 * test and records its weekday, 2 moves the tea, and 3 sets the time of the step at ringtoneIndex.
 * Any other type only refreshes a row. Each branch edits planSteps in place, mirrors the choice
 * into the view model's plan and the summary rows, and ends by refreshing the changed step row.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belveza.box.R;
import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

import app.databinding.FragmentRemedyPlanDetailBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class RemedyPlanTimePickerListener implements OnOptionsSelectListener {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanTimePickerListener(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        // options1 is the first wheel and options2 the second. Every branch except type 3 treats
        // options2 as an index into planSteps.
        int timeType = this$0.timeType;
        // index of the step whose row has to be refreshed
        int changedIndex;
        if (timeType != 0) {
            if (timeType != 1) {
                if (timeType != 2) {
                    // Type 3 changes a step's time rather than moving an action. options2 indexes
                    // getEmptyList, and that entry becomes the new time.
                    if (timeType == 3) {
                        changedIndex = this$0.ringtoneIndex;
                        String time = (String) this$0.getEmptyList().get(options2);
                        this$0.planSteps.get(changedIndex).setTime(time);
                        // Indices 0 to 7 map to watertime1 to watertime8, so ringtoneIndex 4
                        // updates watertime5. Any other index changes only the step, not the plan.
                        switch (this$0.ringtoneIndex) {
                            case 0:
                                this$0.viewModel.plan.setWatertime1(time);
                                break;
                            case 1:
                                this$0.viewModel.plan.setWatertime2(time);
                                break;
                            case 2:
                                this$0.viewModel.plan.setWatertime3(time);
                                break;
                            case 3:
                                this$0.viewModel.plan.setWatertime4(time);
                                break;
                            case 4:
                                this$0.viewModel.plan.setWatertime5(time);
                                break;
                            case 5:
                                this$0.viewModel.plan.setWatertime6(time);
                                break;
                            case 6:
                                this$0.viewModel.plan.setWatertime7(time);
                                break;
                            case 7:
                                this$0.viewModel.plan.setWatertime8(time);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // An unrecognised type changes no data but still refreshes the row at
                        // options2.
                        changedIndex = options2;
                    }
                } else {
                    // In the tea branch, the first pass takes the tea name off every step that
                    // holds it, so the tea ends up on exactly one step. A step that also had the
                    // water analysis keeps just that label. One with the physique test loses the
                    // tea name and its line break. Any other step is emptied.
                    Iterator<HealthyPlan.PlanStep> iterator = this$0.planSteps.iterator();
                    int stepIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = stepIndex + 1;
                        // Guards the running index against int overflow. It fires only after more
                        // than Integer.MAX_VALUE steps.
                        if (stepIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HealthyPlan.PlanStep planData = (HealthyPlan.PlanStep) next;
                        if (StringsKt.contains(planData.getAction(), this$0.viewModel.teaInfo.getTea(), false)) {
                            String action = planData.getAction();
                            String waterTest = this$0.getString(R.string.water_analysis_test);
                            if (StringsKt.contains(action, waterTest, false)) {
                                String newAction = this$0.getString(R.string.water_analysis_test);
                                planData.setAction(newAction);
                            } else {
                                String otherAction = planData.getAction();
                                String physiqueTest = this$0.getString(R.string.physique_test);
                                if (StringsKt.contains(otherAction, physiqueTest, false)) {
                                    planData.setAction(StringsKt.replace(planData.getAction(), this$0.viewModel.teaInfo.getTea() + "\n", "", false));
                                } else {
                                    planData.setAction("");
                                }
                            }
                            // Each stripped row is refreshed on its own, because its position can
                            // differ from the selected one.
                            this$0.getStepAdapter().notifyItemChanged(stepIndex);
                        }
                        stepIndex = nextIndex;
                    }
                    String selectedAction = this$0.planSteps.get(options2).getAction();
                    String waterTest = this$0.getString(R.string.water_analysis_test);
                    // For the water analysis, the action is rebuilt from the label alone. The
                    // physique case puts the tea before the existing text, so a weekday suffix
                    // from the physique branch survives.
                    if (StringsKt.contains(selectedAction, waterTest, false)) {
                        this$0.planSteps.get(options2).setAction(this$0.viewModel.teaInfo.getTea() + "\n" + this$0.getString(R.string.water_analysis_test));
                    } else {
                        String physiqueTest = this$0.getString(R.string.physique_test);
                        if (StringsKt.contains(selectedAction, physiqueTest, false)) {
                            this$0.planSteps.get(options2).setAction(this$0.viewModel.teaInfo.getTea() + "\n" + selectedAction);
                        } else {
                            this$0.planSteps.get(options2).setAction(this$0.viewModel.teaInfo.getTea());
                        }
                    }
                    FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                    // The drink row and drinktime take the time from getSelectedTimes at the same
                    // index, so that list has to line up with planSteps.
                    binding.tvDrinkTime.setText(this$0.dailyLabels.get(0) + "、" + this$0.getSelectedTimes().get(options2));
                    this$0.viewModel.plan.setDrinktime(this$0.getSelectedTimes().get(options2));
                    changedIndex = options2;
                }
            } else {
                // In the physique branch, the first pass takes the physique label off each step
                // that holds it. Such a step keeps only the tea name if it had one, and is emptied
                // otherwise.
                Iterator<HealthyPlan.PlanStep> iterator = this$0.planSteps.iterator();
                int stepIndex = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = stepIndex + 1;
                    if (stepIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HealthyPlan.PlanStep planData = (HealthyPlan.PlanStep) next;
                    String action = planData.getAction();
                    String physiqueTest = this$0.getString(R.string.physique_test);
                    if (StringsKt.contains(action, physiqueTest, false)) {
                        planData.setAction(StringsKt.contains(planData.getAction(), this$0.viewModel.teaInfo.getTea(), false) ? this$0.viewModel.teaInfo.getTea() : "");
                        this$0.getStepAdapter().notifyItemChanged(stepIndex);
                    }
                    stepIndex = nextIndex;
                }
                String day = this$0.planSteps.get(options2).getAction();
                // If the chosen step held the water analysis, that label is replaced here. The
                // analysis row therefore goes back to its placeholder text and moisturetime is
                // cleared.
                if (StringsKt.contains(day, this$0.viewModel.teaInfo.getTea(), false)) {
                    String waterTest = this$0.getString(R.string.water_analysis_test);
                    if (StringsKt.contains(day, waterTest, false)) {
                        FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                        binding.tvAnalysisTime.setText(this$0.getString(R.string.analysis_time));
                        this$0.viewModel.plan.setMoisturetime("");
                    }
                    // The physique label gets the chosen weekday in parentheses; options1 of 2,
                    // for example, appends weekdayLabels.get(2). The tea name stays first when the
                    // step already had it.
                    this$0.planSteps.get(options2).setAction(this$0.viewModel.teaInfo.getTea() + "\n" + this$0.getString(R.string.physique_test) + "(仅" + this$0.weekdayLabels.get(options1) + ")");
                } else {
                    String waterTest = this$0.getString(R.string.water_analysis_test);
                    if (StringsKt.contains(day, waterTest, false)) {
                        FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                        binding.tvAnalysisTime.setText(this$0.getString(R.string.analysis_time));
                        this$0.viewModel.plan.setMoisturetime("");
                    }
                    this$0.planSteps.get(options2).setAction(this$0.getString(R.string.physique_test) + "(仅" + this$0.weekdayLabels.get(options1) + ")");
                }
                FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                binding.tvPhysiqueTime.setText(this$0.weekdayLabels.get(options1) + "、" + this$0.getSelectedTimes().get(options2));
                // constitutionday stores the weekday wheel index as text, for example "3". The
                // load observer sets it to "0" by default.
                this$0.viewModel.plan.setConstitutionday(String.valueOf(options1));
                this$0.viewModel.plan.setConstitutiontime(this$0.getSelectedTimes().get(options2));
                changedIndex = options2;
            }
        } else {
            // In the water analysis branch, the first pass removes the water label from whichever
            // step had it. That step keeps only the tea name, or becomes empty.
            Iterator<HealthyPlan.PlanStep> iterator = this$0.planSteps.iterator();
            int stepIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = stepIndex + 1;
                if (stepIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                HealthyPlan.PlanStep planData = (HealthyPlan.PlanStep) next;
                String action = planData.getAction();
                String waterTest = this$0.getString(R.string.water_analysis_test);
                if (StringsKt.contains(action, waterTest, false)) {
                    planData.setAction(StringsKt.contains(planData.getAction(), this$0.viewModel.teaInfo.getTea(), false) ? this$0.viewModel.teaInfo.getTea() : "");
                    this$0.getStepAdapter().notifyItemChanged(stepIndex);
                }
                stepIndex = nextIndex;
            }
            String selectedAction = this$0.planSteps.get(options2).getAction();
            // If the chosen step held the physique test, that test is displaced. Its row goes back
            // to the placeholder, and the plan's day and time are cleared.
            if (StringsKt.contains(selectedAction, this$0.viewModel.teaInfo.getTea(), false)) {
                String physiqueTest = this$0.getString(R.string.physique_test);
                if (StringsKt.contains(selectedAction, physiqueTest, false)) {
                    FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                    binding.tvPhysiqueTime.setText(this$0.getString(R.string.physique_time));
                    this$0.viewModel.plan.setConstitutionday("");
                    this$0.viewModel.plan.setConstitutiontime("");
                }
                // The tea name stays ahead of the water label, the same order the tea branch
                // builds.
                this$0.planSteps.get(options2).setAction(this$0.viewModel.teaInfo.getTea() + "\n" + this$0.getString(R.string.water_analysis_test));
            } else {
                String physiqueTest = this$0.getString(R.string.physique_test);
                if (StringsKt.contains(selectedAction, physiqueTest, false)) {
                    FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
                    binding.tvPhysiqueTime.setText(this$0.getString(R.string.physique_time));
                    this$0.viewModel.plan.setConstitutionday("");
                    this$0.viewModel.plan.setConstitutiontime("");
                }
                HealthyPlan.PlanStep selectedStep = this$0.planSteps.get(options2);
                String waterTest = this$0.getString(R.string.water_analysis_test);
                selectedStep.setAction(waterTest);
            }
            FragmentRemedyPlanDetailBinding binding = (FragmentRemedyPlanDetailBinding) this$0.binding;
            // Only the first daily label is used here, unlike the physique row, which shows the
            // picked weekday.
            binding.tvAnalysisTime.setText(this$0.dailyLabels.get(0) + "、" + this$0.getSelectedTimes().get(options2));
            this$0.viewModel.plan.setMoisturetime(this$0.getSelectedTimes().get(options2));
            changedIndex = options2;
        }
        // The selected row is refreshed last. For type 3 that is ringtoneIndex, and for every
        // other type options2. A row already refreshed in a first pass can be refreshed twice.
        this$0.getStepAdapter().notifyItemChanged(changedIndex);
    }
}
