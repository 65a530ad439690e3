/*
 * Singleton observer that toasts the exception message of a Result for the main activity. A result
 * without an exception, or without a message, shows nothing.
 */
package app.home.observer;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class MainErrorToastObserver implements Observer<Result<? extends Object>> {
    /**
     * One shared stateless instance keeps no data between calls, so every registration can reuse
     * it.
     */
    public static final MainErrorToastObserver INSTANCE = new MainErrorToastObserver();
    @Override
    public final void onChanged(Result<? extends Object> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Success is recognized only by exceptionOf returning null; no Failure type check is made.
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
