/*
 * Reacts to the result of uploading the plan. On success it shows a confirmation toast and then
 * either raises the view model's finish event when hosted by GuidActivity or navigates on to the
 * target screen. On failure it only shows the error message.
 */
package app.guid.remedy.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Result;

import com.belveza.box.R;
import com.belveza.box.ui.guid.GuidActivity;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

import app.util3.ToastUtils;
import java.util.List;

public final class RemedyPlanSaveObserver implements Observer<Result<? extends List<String>>> {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanSaveObserver(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Result<? extends List<String>> value) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        int i = RemedyPlanDetailFragment.INITIAL_INDEX;
        Object result = app.util3.ResultReader.rawValue(value);
        if (!(result instanceof Result.Failure)) {
            ToastUtils.show("保存饮疗计划成功");
            // The host activity decides how the screen exits. Inside GuidActivity, leaving is
            // handed to whatever observes finishEvent. Anywhere else, navigation moves to the
            // target destination.
            if (this$0.getActivity() instanceof GuidActivity) {
                if (this$0.getActivity() != null) {
                    // LiveData delivers onChanged on the main thread, which is where setValue is
                    // allowed.
                    this$0.viewModel.finishEvent.setValue(true);
                }
            } else {
                NavController navController = NavHostFragment.findNavController(this$0);
                navController.navigate(R.id.action_remedy_plan_detail_to_target, (Bundle) null);
            }
            return;
        }
        // Without navigation on failure, the user stays on the detail screen with the plan
        // unchanged.
        Throwable error = app.util3.ResultReader.exceptionOf(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
