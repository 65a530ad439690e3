/*
 * Shared observer that reacts only to failed Results: when ResultReader finds an exception, its
 * message is shown as a toast, and successful values are ignored.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import com.belveza.box.ui.mine.MyMessageInfoFragment;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic error observer for the Message Info flow.
 */
public final class MyMessageInfoErrorObserver2 implements Observer {
    /**
     * Holds no state, so one instance can observe any number of sources.
     */
    public static final MyMessageInfoErrorObserver2 INSTANCE = new MyMessageInfoErrorObserver2();

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) != null) {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result);
            if (exceptionOrNull == null) {
                return;
            }
            String it = exceptionOrNull.getMessage();
            // An exception without a message shows nothing.
            if (it == null) {
                return;
            }
            ToastUtils.show(it);
        }
    }
}
