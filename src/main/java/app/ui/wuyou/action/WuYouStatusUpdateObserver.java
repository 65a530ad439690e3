/*
 * Observer of a status request result for the WuYou fragment. It first logs a fixed message with
 * the fragment's tag. A successful non-null DeviceStatus is then published to MqttLiveData's
 * shared status LiveData, and a failure toasts its exception message when it has one.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.DeviceStatus;
import com.belveza.box.ui.wuyou.WuYouFragment;

import app.ble.MqttLiveData;
import app.util3.ResultReader;
import app.util3.LogUtil;
import app.util3.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WuYouStatusUpdateObserver
implements Observer
{

    public WuYouStatusUpdateObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Object result = obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        LogUtil.i("-----\u6536\u5230\u63a5\u53e3\u8fd4\u56de\u7684\u8bbe\u5907\u72b6\u6001\u66f4\u65b0\u6d88\u606f-----", wuyoufragment.getTAG());
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        boolean failed = ResultReader.exceptionOf(result) != null;
        if (!failed)
        {
            Unit unit = null;
            DeviceStatus devicestatus = (DeviceStatus)(failed ? null : value);
            if (devicestatus != null)
            {
                // LiveData.setValue must run on the main thread; observers of the shared status
                // are notified from inside this call.
                MqttLiveData.INSTANCE.getDeviceStatus().setValue(devicestatus);
                unit = Unit.INSTANCE;
            }
            if (unit == null)
            {
                // Reached only when the result is a success whose value is null.
                wuyoufragment.showUnknownStatus();
            }
        } else
        {
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null)
            {
                String message = throwable.getMessage();
                // A failure without a message is dropped silently, and failures never show the
                // unknown status.
                if (message != null)
                {
                    ToastUtils.show(message);
                    return;
                }
            }
        }
    }

    public final WuYouFragment fragment;
}
