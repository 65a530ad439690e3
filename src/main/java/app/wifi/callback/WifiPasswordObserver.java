/*
 * Observer of a bind-code request for the Wi-Fi password screen. A failure, or a null or empty
 * code, closes the dialog and toasts. With a code and a Bluetooth connection, it fills the
 * fragment's Wifi with the current user's uid, the device's friendly name and the code, then posts
 * it in a SET_WIFI BLEActionEvent on the fragment's EventBus. Without Bluetooth it toasts a fixed
 * message and closes the dialog.
 */
package app.wifi.callback;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.BLEAction;
import com.belveza.box.bean.BLEActionEvent;
import com.belveza.box.bean.Device;
import com.belveza.box.bean.User;
import com.belveza.box.bean.Wifi;
import com.belveza.box.ui.wifi.fragment.WifiPasswordFragment;

import app.http.repository.Repository;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class WifiPasswordObserver
implements Observer
{

    public WifiPasswordObserver(WifiPasswordFragment wifipasswordfragment)
    {
        fragment = wifipasswordfragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WifiPasswordFragment wifipasswordfragment = fragment;
        Result result = (Result)obj;
        Intrinsics.checkNotNullParameter(wifipasswordfragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        boolean failed = ResultReader.exceptionOf(result) != null;
        // Failures are handled first and return early; a failure with no message closes the dialog
        // without a toast.
        if (failed)
        {
            wifipasswordfragment.dismissDialog();
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null)
            {
                String message = throwable.getMessage();
                if (message != null)
                {
                    ToastUtils.show(message);
                }
            }
            return;
        }
        // From here on the result is a success, so the conditional in the cast always picks value.
        String code = (String)(failed ? null : value);
        if (code == null || code.length() == 0)
        {
            wifipasswordfragment.dismissDialog();
            ToastUtils.show("\u83b7\u53d6\u7ed1\u5b9a\u9a8c\u8bc1\u7801\u4e3a\u7a7a");
            return;
        }
        // The Bluetooth state is read when the code arrives, not when the request was made, so a
        // link dropped in between falls through to the disconnect toast.
        if (wifipasswordfragment.getViewModel().getBluetoothConnected())
        {
            Wifi wifi = wifipasswordfragment.wifi;
            if (wifi == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("wifi");
                throw null;
            }
            // The uid comes from the shared Repository.client user; with no user or no uid, an
            // empty string is stored, so setUid is never given null.
            User user = Repository.client.getValue();
            String uid;
            if (user == null || (uid = user.getUid()) == null)
            {
                uid = "";
            }
            wifi.setUid(uid);
            // Each re-read of the field repeats the initialization check. The Wifi is changed in
            // place, so the posted event carries the same instance the fragment holds.
            wifi = wifipasswordfragment.wifi;
            if (wifi == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("wifi");
                throw null;
            }
            Device device = wifipasswordfragment.device;
            if (device == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            wifi.setDeviceName(device.getFriendlyName());
            wifi = wifipasswordfragment.wifi;
            if (wifi == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("wifi");
                throw null;
            } else
            {
                wifi.setBindCode(code);
                EventBus eventbus = wifipasswordfragment.getEventBus();
                BLEAction action = BLEAction.SET_WIFI;
                wifi = wifipasswordfragment.wifi;
                if (wifi == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("wifi");
                    throw null;
                } else
                {
                    // The dialog is left showing after this post.
                    eventbus.post(new BLEActionEvent(action, wifi));
                    return;
                }
            }
        }
        ToastUtils.show("\u84dd\u7259\u5df2\u65ad\u5f00\u8fde\u63a5,\u8bf7\u91cd\u65b0\u5f00\u59cb\u5efa\u7acb\u8fde\u63a5.");
        wifipasswordfragment.dismissDialog();
        return;
    }

    public final WifiPasswordFragment fragment;
}
