package app.water.analysis;

import android.widget.TextView;

import app.util3.ToastUtils;
import app.databinding.AnalysisBinding;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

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
    public final AnalysisFragment fragment;

    /**
     * The fragment is held for the observer's whole life; tie registration to the fragment's view
     * lifecycle.
     */
    public MoistureListObserver(AnalysisFragment analysisFragment) {
        this.fragment = analysisFragment;
    }

    /**
     * Same binding as the report observer, but for a list of records: only the first record is
     * shown. An empty or null list leaves the screen unchanged.
     */
    @Override
    public final void onChanged(Object o) {
        AnalysisFragment analysisFragment = this.fragment;
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(analysisFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            List list = (List) (isFailure ? null : value);
            // The isEmpty guard is needed because get(0) below would throw on an empty list.
            if (list != null && !list.isEmpty()) {
                Moisture moisture = (Moisture) list.get(0);
                AnalysisDataViewModel viewModel = analysisFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(moisture, "<set-?>");
                // The first element becomes the selected record before any label or chart update
                // reads it.
                viewModel.selectedMoisture = moisture;
                // The binding is checked before each use because it is null after the view is
                // destroyed.
                ViewBinding binding = analysisFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((AnalysisBinding) binding).tvUpdateTime.setText(moisture.getUpdateTime());
                // There is no null check on body output, so a record without it throws here.
                Parameter bodyOutputJSON = moisture.getBodyOutputJSON();
                ViewBinding binding2 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((AnalysisBinding) binding2).tvWaterRate.setText(String.valueOf(bodyOutputJSON.getWaterRate()));
                ViewBinding binding3 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((AnalysisBinding) binding3).tvFatRate.setText(String.valueOf(bodyOutputJSON.getFatRate()));
                ViewBinding binding4 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((AnalysisBinding) binding4).tvMuscleRate.setText(String.valueOf(bodyOutputJSON.getMuscle()));
                ViewBinding binding5 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding5);
                ((AnalysisBinding) binding5).tvBoneWeight.setText(String.valueOf(bodyOutputJSON.getBone()));
                ViewBinding binding6 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding6);
                ((AnalysisBinding) binding6).tvBmr.setText(String.valueOf(bodyOutputJSON.getBMR()));
                ViewBinding binding7 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding7);
                ((AnalysisBinding) binding7).tvVfal.setText(String.valueOf(bodyOutputJSON.getVFAL()));
                ViewBinding binding8 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding8);
                ((AnalysisBinding) binding8).tvBodyAge.setText(String.valueOf(bodyOutputJSON.getBodyAge()));
                ViewBinding binding9 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding9);
                ((AnalysisBinding) binding9).tvBmi.setText(String.valueOf(bodyOutputJSON.getBMI()));
                // State label styles mirror the number labels in order; keep both in step.
                ViewBinding binding10 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding10);
                TextView textView = ((AnalysisBinding) binding10).tvWaterRateState;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWaterRateState");
                analysisFragment.applyStateStyle(textView, bodyOutputJSON.getWaterRateStandard());
                ViewBinding binding11 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding11);
                TextView textView2 = ((AnalysisBinding) binding11).tvFatRateState;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFatRateState");
                analysisFragment.applyStateStyle(textView2, bodyOutputJSON.getFatRateStandard());
                ViewBinding binding12 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding12);
                TextView textView3 = ((AnalysisBinding) binding12).tvMuscleRateState;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMuscleRateState");
                analysisFragment.applyStateStyle(textView3, bodyOutputJSON.getMuscleStandard());
                ViewBinding binding13 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding13);
                TextView textView4 = ((AnalysisBinding) binding13).tvBoneWeightState;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvBoneWeightState");
                analysisFragment.applyStateStyle(textView4, bodyOutputJSON.getBoneStandard());
                ViewBinding binding14 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding14);
                TextView textView5 = ((AnalysisBinding) binding14).tvBmrState;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvBmrState");
                analysisFragment.applyStateStyle(textView5, bodyOutputJSON.getBMRStandard());
                ViewBinding binding15 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding15);
                TextView textView6 = ((AnalysisBinding) binding15).tvVfalState;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvVfalState");
                analysisFragment.applyStateStyle(textView6, bodyOutputJSON.getVFALStandard());
                ViewBinding binding16 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding16);
                TextView textView7 = ((AnalysisBinding) binding16).tvBodyAgeState;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvBodyAgeState");
                analysisFragment.applyStateStyle(textView7, bodyOutputJSON.getBodyAgeStandard());
                ViewBinding binding17 = analysisFragment.binding;
                Intrinsics.checkNotNull(binding17);
                TextView textView8 = ((AnalysisBinding) binding17).tvBmiState;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvBmiState");
                analysisFragment.applyStateStyle(textView8, bodyOutputJSON.getBMIStandard());
                // The chart is redrawn after the selection has changed, so it plots the new
                // record.
                analysisFragment.updateChart();
            }
        } else {
            // On failure the message is shown as a toast; a null message is dropped silently.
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
