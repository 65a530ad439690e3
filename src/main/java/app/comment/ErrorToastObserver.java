package app.comment;

import app.util3.LogUtil;
import androidx.lifecycle.Observer;

import com.belveza.box.ui.comment.CommentActivity;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs failures from a request whose success needs no UI change.
 */
public final class ErrorToastObserver implements Observer {
    public static final ErrorToastObserver instance = new ErrorToastObserver();

    @Override // c.n.Observer
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        int defaultValue = CommentActivity.DEFAULT_VALUE;
        Intrinsics.d(result, "it");
        Object value = result.a_4;
        // Double negation: this branch runs only for a failure.
        if (!(!(value instanceof Result.Failure))) {
            Throwable error = Result.a(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    LogUtil.d(message);
                }
            }
        }
    }
}
