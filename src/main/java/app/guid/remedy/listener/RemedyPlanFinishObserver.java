/*
 * Observes the result of the plan's finish step. It shows a toast for any failure message and
 * then, in every case, opens MainActivity and finishes the fragment's activity.
 */
package app.guid.remedy.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import kotlin.Result;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;
import com.belveza.box.ui.home.MainActivity;

import app.util3.ToastUtils;
public final class RemedyPlanFinishObserver implements Observer<Result<? extends String>> {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanFinishObserver(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Result<? extends String> value) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        int i = RemedyPlanDetailFragment.INITIAL_INDEX;
        Object result = app.util3.ResultReader.rawValue(value);
        // This is the failure case. A toast appears only when the exception and its message are
        // both non-null, and success values are not read at all.
        if (!(!(result instanceof Result.Failure))) {
            Throwable error = app.util3.ResultReader.exceptionOf(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
        // Navigation runs whether or not the Result failed, so an error still leaves the detail
        // screen. requireContext is reached only when an activity exists.
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(this$0.requireContext(), MainActivity.class));
        }
        // The activity is fetched again rather than reused. If it is null, the finish is skipped
        // without error.
        Activity finishingActivity = this$0.getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }
}
