/*
 * Reacts to the outcome of a feedback submission wrapped in a kotlin Result. On success it shows a
 * fixed toast and navigates the owning fragment to the done destination through its NavController.
 * On failure it toasts the exception's message and stays on the screen.
 */
package app.feedback.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.feedback.fragment.FeedbackFragment;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResultObserver implements Observer {
    public final FeedbackFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment this$0 = this.fragment;
        Result<Boolean> result = (Result<Boolean>) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // A null throwable is taken as success; the Boolean payload itself is never read.
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            ToastUtils.show("反馈成功");
            Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
            NavController findNavController = NavHostFragment.findNavController(this$0);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
            // Navigation happens only after the toast, and the method returns so the failure
            // branch is skipped.
            findNavController.navigate(R.id.action_feedback_to_done, null);
            return;
        }
        String message = th.getMessage();
        // A failure whose exception has no message shows nothing at all.
        if (message != null) {
            ToastUtils.show(message);
        }
    }

    public FeedbackResultObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
