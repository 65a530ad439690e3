/*
 * Observer of a bind-code request for the Wi-Fi fragment. Success with a non-empty code and a
 * Bluetooth connection posts a CONNECT_WIFI BLEActionEvent on the fragment's EventBus, carrying
 * the device's friendly name and the code, and leaves the dialog open. Every other outcome closes
 * the dialog and toasts either a fixed text or the exception's message.
 */
package app.wifi.callback;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.BLEAction;
import com.belveza.box.bean.BLEActionEvent;
import com.belveza.box.bean.Device;
import com.belveza.box.bean.WifiBind;
import com.belveza.box.ui.wifi.fragment.WifiFragment;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class WifiBindObserver
implements Observer
{

    public WifiBindObserver(WifiFragment wififragment)
    {
        fragment = wififragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WifiFragment wififragment = fragment;
        Result result = (Result)obj;
        Intrinsics.checkNotNullParameter(wififragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        boolean failed = ResultReader.exceptionOf(result) != null;
        if (!failed)
        {
            String code = (String)(failed ? null : value);
            // Null and an empty string are treated alike: both close the dialog and show the fixed
            // empty-code toast.
            if (code == null || code.length() == 0)
            {
                wififragment.dismissDialog();
                ToastUtils.show("\u83b7\u53d6\u7ed1\u5b9a\u9a8c\u8bc1\u7801\u4e3a\u7a7a");
            } else
            if (wififragment.getViewModel().getBluetoothConnected())
            {
                EventBus eventbus = wififragment.getEventBus();
                BLEAction action = BLEAction.CONNECT_WIFI;
                // The device field must be set before a code arrives; otherwise an
                // uninitialized-property exception is thrown and no event is posted.
                Device device = wififragment.device;
                if (device == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("device");
                    throw null;
                }
                WifiBind bind = new WifiBind(device.getFriendlyName(), code);
                eventbus.post(new BLEActionEvent(action, bind));
            } else
            {
                ToastUtils.show("\u84dd\u7259\u5df2\u65ad\u5f00\u8fde\u63a5,\u8bf7\u91cd\u65b0\u5f00\u59cb\u5efa\u7acb\u8fde\u63a5.");
                wififragment.dismissDialog();
            }
        } else
        {
            wififragment.dismissDialog();
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null)
            {
                String message = throwable.getMessage();
                // A failure without a message closes the dialog but shows no toast.
                if (message != null)
                {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public final WifiFragment fragment;
}
