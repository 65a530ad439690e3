package app.healthy.target.plan;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.target.fragment.HealthyTargetPlanDetailFragment;

import app.databinding.FragmentHealthyTargetPlanDetailBinding;
import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
/**
 * Observes a result for a plan action; on success it replays the completion title's click rather
 * than duplicating its handler.
 */
public final class PlanDetailClickObserver implements Observer {
    public final HealthyTargetPlanDetailFragment fragment;

    public PlanDetailClickObserver(HealthyTargetPlanDetailFragment healthyTargetPlanDetailFragment) {
        this.fragment = healthyTargetPlanDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment baseFragment = this.fragment;
        i.e_2 result = (i.e_2) value;
        int flag = HealthyTargetPlanDetailFragment.DEFAULT_FLAG;
        i.q.b.g_2.e(baseFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object resultValue = result.a_4;
        if (!(resultValue instanceof i.e_2.a)) {
            FragmentHealthyTargetPlanDetailBinding binding = (FragmentHealthyTargetPlanDetailBinding) baseFragment.binding;
            i.q.b.g_2.c(binding);
            // callOnClick runs the listener on tvCompleteTitle synchronously; if no listener is
            // set, nothing happens.
            binding.clComplete.tvCompleteTitle.callOnClick();
        } else {
            // Failures show the error message as a toast, and nothing is shown when there is no
            // message.
            Throwable error = i.e_2.a(resultValue);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
