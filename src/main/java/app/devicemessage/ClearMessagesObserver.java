package app.devicemessage;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.message.DeviceMessageActivity;

import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so one shared instance serves every subscriber.
 */
public final class ClearMessagesObserver implements v {
    public static final ClearMessagesObserver INSTANCE = new ClearMessagesObserver();

    @Override
    public final void a(Object obj) {
        i.e_2 result = (i.e_2) obj;
        int noId = DeviceMessageActivity.NO_ID;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (!(result.a_4 instanceof i.e_2.a)) {
            ToastUtils.show("清空成功");
        } else {
            // A failure whose error or message is null shows no toast at all.
            Throwable error = i.e_2.a(result.a_4);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
