/*
 * Observer of a Device value for the WuYou fragment. A null device marks the fragment
 * uninitialized and offline, blanks the name, Wi-Fi and cup texts, and shows the no-device
 * drawable. A non-null device marks it initialized and copies in the device's online flag, name
 * and Wi-Fi name. It also sets the view model's status trigger when MqttLiveData holds no status
 * yet.
 */
package app.ui.wuyou.action;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.bean.Device;
import com.belveza.box.ui.wuyou.WuYouFragment;

import app.ble.MqttLiveData;
import app.databinding.WuYouBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WuYouDeviceObserver
implements Observer
{

    public WuYouDeviceObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Device device = (Device)obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        if (device == null)
        {
            wuyoufragment.setInitialized(false);
            wuyoufragment.setOnline(false);
            // Each access repeats getBinding and a non-null check, so the fragment's view must
            // exist whenever this fires, or it throws.
            ViewBinding viewbinding = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding);
            ((WuYouBinding)viewbinding).tvDeviceName.setText("");
            viewbinding = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding);
            ((WuYouBinding)viewbinding).tvDeviceWifi.setText("");
            viewbinding = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding);
            ((WuYouBinding)viewbinding).tvCupStatus.setText("");
            viewbinding = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding);
            View viewDevice = ((WuYouBinding)viewbinding).viewDevice;
            Context context = wuyoufragment.getContext();
            // Without a context, as when the fragment is not attached, the background is set to
            // null instead.
            viewDevice.setBackground(context == null ? null : context.getDrawable(R.mipmap.wuyou_no_device));
        } else
        {
            wuyoufragment.setInitialized(true);
            // On this path the cup status text and device background are not touched; they keep
            // whatever was last set.
            wuyoufragment.setOnline(device.getOnline());
            ViewBinding viewbinding1 = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding1);
            ((WuYouBinding)viewbinding1).tvDeviceName.setText(device.getFriendlyName());
            viewbinding1 = wuyoufragment.getBinding();
            Intrinsics.checkNotNull(viewbinding1);
            ((WuYouBinding)viewbinding1).tvDeviceWifi.setText(device.getWifiAccessPointName());
            // no status known yet: ask for a refresh
            if (MqttLiveData.INSTANCE.getDeviceStatus().getValue() == null)
            {
                wuyoufragment.getViewModel().getDeviceStatusTrigger().setValue(Boolean.valueOf(true));
            }
        }
    }

    public final WuYouFragment fragment;
}
