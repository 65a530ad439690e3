/*
 * Reacts to each Result holding a list of moisture records by showing the first one on the
 * analysis screen. A success with at least one record makes that record the view model's selected
 * one, fills the eight value labels and the eight state labels from its parameter set, and then
 * calls updateChart. A null or empty list changes nothing, and records after the first are
 * ignored. A failure only toasts the exception message, if there is one.
 */
package app.water.analysis;

import android.widget.TextView;

import app.util3.ToastUtils;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Moisture;
import com.belveza.box.bean.Parameter;
import com.belveza.box.ui.water.fragment.AnalysisFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

// Binds the first Moisture of a List<Moisture> to AnalysisFragment
public final class MoistureListObserver implements Observer {
    /**
     * The fragment updated on each change; fixed at construction.
     */
    public final AnalysisFragment fragment;

    public MoistureListObserver(AnalysisFragment analysisFragment) {
        this.fragment = analysisFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AnalysisFragment analysisFragment = this.fragment;
        // A non-Result argument throws ClassCastException; a null fragment or result makes the
        // Intrinsics checks throw.
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(analysisFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        // Failure is judged on the raw value: only a Result.Failure wrapper counts, so a
        // successful null list still takes the success path and is then ignored.
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            List list = (List) (isFailure ? null : value);
            // The emptiness check guards get(0): a list of three records shows index 0 and skips
            // the other two.
            if (list != null && !list.isEmpty()) {
                Moisture moisture = (Moisture) list.get(0);
                AnalysisDataViewModel viewModel = analysisFragment.getViewModel();
                // A null view model throws here, before anything is stored or shown.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(moisture, "<set-?>");
                // selectedMoisture is set ahead of the labels and of updateChart at the end.
                viewModel.selectedMoisture = moisture;
                // Each use of the binding below throws NullPointerException while it is null.
                analysisFragment.binding.tvUpdateTime.setText(moisture.getUpdateTime());
                // The parameter set is used without a null check, so the first record must carry
                // one; each value is written with String.valueOf, so 18.5 shows as "18.5".
                Parameter bodyOutputJSON = moisture.getBodyOutputJSON();
                analysisFragment.binding.tvWaterRate.setText(String.valueOf(bodyOutputJSON.getWaterRate()));
                analysisFragment.binding.tvFatRate.setText(String.valueOf(bodyOutputJSON.getFatRate()));
                analysisFragment.binding.tvMuscleRate.setText(String.valueOf(bodyOutputJSON.getMuscle()));
                analysisFragment.binding.tvBoneWeight.setText(String.valueOf(bodyOutputJSON.getBone()));
                analysisFragment.binding.tvBmr.setText(String.valueOf(bodyOutputJSON.getBMR()));
                analysisFragment.binding.tvVfal.setText(String.valueOf(bodyOutputJSON.getVFAL()));
                analysisFragment.binding.tvBodyAge.setText(String.valueOf(bodyOutputJSON.getBodyAge()));
                analysisFragment.binding.tvBmi.setText(String.valueOf(bodyOutputJSON.getBMI()));
                TextView textView = analysisFragment.binding.tvWaterRateState;
                // State labels follow the value order, water, fat, muscle, bone, BMR, VFAL, body
                // age, BMI, each styled by applyStateStyle from its standard value.
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWaterRateState");
                analysisFragment.applyStateStyle(textView, bodyOutputJSON.getWaterRateStandard());
                TextView textView2 = analysisFragment.binding.tvFatRateState;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFatRateState");
                analysisFragment.applyStateStyle(textView2, bodyOutputJSON.getFatRateStandard());
                TextView textView3 = analysisFragment.binding.tvMuscleRateState;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMuscleRateState");
                analysisFragment.applyStateStyle(textView3, bodyOutputJSON.getMuscleStandard());
                TextView textView4 = analysisFragment.binding.tvBoneWeightState;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvBoneWeightState");
                analysisFragment.applyStateStyle(textView4, bodyOutputJSON.getBoneStandard());
                TextView textView5 = analysisFragment.binding.tvBmrState;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvBmrState");
                analysisFragment.applyStateStyle(textView5, bodyOutputJSON.getBMRStandard());
                TextView textView6 = analysisFragment.binding.tvVfalState;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvVfalState");
                analysisFragment.applyStateStyle(textView6, bodyOutputJSON.getVFALStandard());
                TextView textView7 = analysisFragment.binding.tvBodyAgeState;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvBodyAgeState");
                analysisFragment.applyStateStyle(textView7, bodyOutputJSON.getBodyAgeStandard());
                TextView textView8 = analysisFragment.binding.tvBmiState;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvBmiState");
                analysisFragment.applyStateStyle(textView8, bodyOutputJSON.getBMIStandard());
                // Runs only after every label is written.
                analysisFragment.updateChart();
            }
        } else {
            // No toast appears when ResultReader returns no exception or its message is null.
            Throwable th = ResultReader.exceptionOf(result);
            if (th != null) {
                String message = th.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
