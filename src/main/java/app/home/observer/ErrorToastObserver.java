/*
 * Singleton observer that shows a toast with the message of any exception carried by a Result.
 * Results without an exception, or whose exception has no message, show nothing.
 */
package app.home.observer;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

// 全局错误提示 Observer
public final class ErrorToastObserver implements Observer<Result<? extends Object>> {
    public static final ErrorToastObserver INSTANCE = new ErrorToastObserver();

    @Override
    public final void onChanged(Result<? extends Object> t) {
        // All work goes through showError, which keeps no state, so the one shared instance can
        // serve any number of registrations.
        showError(t);
    }

    private final void showError(Result<? extends Object> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // There is no Failure type check here; success is recognized only by exceptionOf returning
        // null.
        Throwable th = ResultReader.exceptionOf(it);
        if (th != null) {
            String message = th.getMessage();
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
