package app.home.observer;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same failure-only toast behaviour as the other error observers, as one shared instance.
 */
public final class MainErrorToastObserver implements Observer<Result<? extends Object>> {
    public static final MainErrorToastObserver INSTANCE = new MainErrorToastObserver();
    @Override
    public final void onChanged(Result<? extends Object> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = it.getValue();
        // Success values are dropped; only failures with a non-null message are shown.
        if (value instanceof Result.Failure) {
            Object value2 = it.getValue();
            Throwable th = Result.exceptionOrNull(value2);
            if (th == null) {
                return;
            }
            String message = th.getMessage();
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
