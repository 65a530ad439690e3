/*
 * Reacts to the result of a plan action on the detail screen. A success triggers the completion
 * title's click handling, and a failure shows the error message as a toast.
 */
package app.healthy.target.plan;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.target.fragment.HealthyTargetPlanDetailFragment;

import app.databinding.FragmentHealthyTargetPlanDetailBinding;
import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
public final class PlanDetailClickObserver implements Observer {
    public final HealthyTargetPlanDetailFragment fragment;

    public PlanDetailClickObserver(HealthyTargetPlanDetailFragment healthyTargetPlanDetailFragment) {
        this.fragment = healthyTargetPlanDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment baseFragment = this.fragment;
        Object result = value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
        Object resultValue = app.util3.ResultReader.rawValue(result);
        if (!(resultValue instanceof kotlin.Result.Failure)) {
            // The binding must be non-null when a success arrives, or checkNotNull throws.
            FragmentHealthyTargetPlanDetailBinding binding = (FragmentHealthyTargetPlanDetailBinding) baseFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            // callOnClick runs the click listener attached to the title without a real tap, so a
            // success follows the same path as the user pressing it. If no listener is set,
            // nothing happens.
            binding.clComplete.tvCompleteTitle.callOnClick();
        } else {
            // The toast appears only if the error carries a message, so a failure with no message
            // leaves the screen unchanged.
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
