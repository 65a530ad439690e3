/*
 * Shared observer that turns a failed Result into a toast of its exception message. Successful
 * results, and failures without an exception or without a message, produce nothing.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import kotlin.Result;
import app.util3.ResultReader;
import kotlin.jvm.internal.Intrinsics;

// 用于显示全局的错误信息或提示
public final class FragmentErrorToastObserver implements Observer<Result<? extends Object>> {
    /**
     * One stateless instance serves every registration, since onChanged keeps nothing between
     * calls.
     */
    public static final FragmentErrorToastObserver INSTANCE = new FragmentErrorToastObserver();

    @Override
    public final void onChanged(Result<? extends Object> t) {
        // A null Result fails here before anything is read.
        Intrinsics.checkNotNullExpressionValue(t, "it");

        // 检查 Result 是否为 Failure 类型
        if (ResultReader.rawValue(t) instanceof Result.Failure) {
            Object value = ResultReader.rawValue(t);

            // 获取异常信息并显示Toast
            Throwable th = ResultReader.exceptionOf(t);
            // The Failure test above comes first, so exceptionOf is only asked about values
            // already known to be failures.
            if (th == null) {
                return; // 如果异常信息为空，直接返回
            }

            // 获取异常的message并显示Toast
            String message = th.getMessage();
            if (message == null) {
                return; // 如果异常message为空，直接返回
            }

            // 显示错误提示
            ToastUtils.show(message);
        }
    }
}
