/*
 * Shared, stateless observer that reacts only to failed Results. It toasts the exception message
 * when there is one and ignores successful values, so the single INSTANCE can be registered on any
 * Result source.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.mine.MyFragment;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
public final class MyFragmentErrorObserver implements Observer {
    public static final MyFragmentErrorObserver INSTANCE = new MyFragmentErrorObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String message;
        Result result = (Result) obj;
        Object obj2 = ResultReader.valueOf(result);
        if ((ResultReader.exceptionOf(result) != null)) {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null && (message = error.getMessage()) != null) {
                ToastUtils.show(message);
            }
        }
    }
}
