/*
 * Observer for Result values that writes the failure's message to the debug log. A successful
 * result produces no output.
 */
package app.comment;

import app.util3.LogUtil;
import androidx.lifecycle.Observer;

import com.belveza.box.ui.comment.CommentActivity;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastObserver implements Observer {
    public static final ErrorToastObserver instance = new ErrorToastObserver();

    @Override // c.n.Observer
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // This branch runs only for a failure.
        if (ResultReader.exceptionOf(result) != null) {
            Throwable error = ResultReader.exceptionOf(result);
            // Both the exception and its message are checked for null, so a failure without a
            // message logs nothing.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    LogUtil.d(message);
                }
            }
        }
    }
}
