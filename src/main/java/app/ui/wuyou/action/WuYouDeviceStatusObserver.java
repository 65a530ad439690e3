/*
 * Observer of pushed DeviceStatus values for the WuYou fragment. It logs a fixed message with the
 * fragment's tag, then applies a non-null status through updateDeviceStatus. It then copies the
 * fragment's online flag into the master device, or shows the unknown status when there is no
 * master device. Null statuses are only logged.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.DeviceStatus;
import com.belveza.box.ui.wuyou.WuYouFragment;

import app.http.repository.UserManager;
import app.util3.LogUtil;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WuYouDeviceStatusObserver
implements Observer
{

    public WuYouDeviceStatusObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        DeviceStatus devicestatus = (DeviceStatus)obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        LogUtil.i("-----\u6536\u5230\u8bbe\u5907\u72b6\u6001\u66f4\u65b0\u6d88\u606f-----", wuyoufragment.getTAG());
        if (devicestatus != null)
        {
            try
            {
                // Exceptions from updateDeviceStatus are printed and swallowed, so the online flag
                // is still synced below.
                wuyoufragment.updateDeviceStatus(devicestatus);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            Device device = UserManager.masterDeviceLiveData.getValue();
            Unit unit;
            if (device == null)
            {
                unit = null;
            } else
            {
                // The fragment's online flag is written into the shared device object, not read
                // from it; unit only records whether a device existed.
                device.setOnline(wuyoufragment.getOnline());
                unit = Unit.INSTANCE;
            }
            if (unit == null)
            {
                wuyoufragment.showUnknownStatus();
            }
        }
    }

    public final WuYouFragment fragment;
}
