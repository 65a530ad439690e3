/*
 * Reacts to each Result holding the newest report for the analysis screen. A success whose body
 * and moisture are both present makes that moisture the view model's selected one, writes the
 * eight parameter values and their eight state styles into the fragment's labels, and then calls
 * updateChart. A success with a null body or null moisture leaves the screen as it was. A failure
 * only shows the exception message as a toast, when there is one.
 */
package app.water.analysis;

import android.widget.TextView;

import app.util3.ToastUtils;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Moisture;
import com.belveza.box.bean.Parameter;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.water.fragment.AnalysisFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

// Binds GetNewestReportResponse.Body to AnalysisFragment
public final class BodyReportObserver implements Observer {
    /**
     * The fragment whose view model and binding this observer updates; set once in the constructor
     * and read on every change.
     */
    public final AnalysisFragment fragment;

    public BodyReportObserver(AnalysisFragment analysisFragment) {
        this.fragment = analysisFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AnalysisFragment analysisFragment = this.fragment;
        // The argument must be a kotlin Result, or the cast throws ClassCastException; a null
        // fragment or result then makes the Intrinsics checks throw before any label changes.
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(analysisFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // Success or failure is decided on the raw value: only a Result.Failure wrapper counts as
        // failure, so a successful null still reaches the body null check below.
        Object value = ResultReader.rawValue(result);
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            GetNewestReportResponse.Body body = (GetNewestReportResponse.Body) (isFailure ? null : value);
            if (body != null) {
                Moisture moisture = body.getMoisture();
                if (moisture != null) {
                    AnalysisDataViewModel viewModel = analysisFragment.getViewModel();
                    // A null view model throws here, before selectedMoisture is stored or any
                    // label is touched.
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(moisture, "<set-?>");
                    // The selected moisture is stored before any label is written and before
                    // updateChart runs at the end of this branch.
                    viewModel.selectedMoisture = moisture;
                    // The binding is read again before each label; while it is null the first use
                    // throws NullPointerException.
                    analysisFragment.binding.tvUpdateTime.setText(moisture.getUpdateTime());
                    // The parameter set is read without a null check, so a moisture that gets this
                    // far must carry one; each value goes through String.valueOf, so a value of
                    // 52.3 becomes the label text "52.3".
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
                    // Each state label is checked for null before its standard value is handed to
                    // applyStateStyle, in the same order as the value labels: water, fat, muscle,
                    // bone, BMR, VFAL, body age, BMI.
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
                    // Runs last, after selectedMoisture and every label are set.
                    analysisFragment.updateChart();
                }
            }
        } else {
            // A failure with no exception from ResultReader, or an exception whose message is
            // null, shows nothing.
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
