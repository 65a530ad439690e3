/*
 * Reports the result of clearing messages as a toast. It shows a fixed success text when the
 * Result holds no exception, and otherwise shows the exception's message. It keeps no state, so
 * the one shared INSTANCE can observe any number of sources.
 */
package app.devicemessage;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.message.DeviceMessageActivity;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ClearMessagesObserver implements Observer {
    public static final ClearMessagesObserver INSTANCE = new ClearMessagesObserver();

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        int noId = DeviceMessageActivity.NO_ID;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (ResultReader.exceptionOf(result) == null) {
            ToastUtils.show("清空成功");
        } else {
            // Reached only on failure; an exception with no message leaves the screen silent.
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
