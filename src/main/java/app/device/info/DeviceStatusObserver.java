/*
 * For each non-null DeviceStatus, copies its online flag into the fragment's online field and into
 * UserManager's master device. This happens only when the master device's id equals the id of the
 * device the fragment shows. A null status, a missing master or a different device leaves both
 * values untouched.
 */
package app.device.info;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.DeviceStatus;
import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatusObserver implements Observer {
    public final DeviceInfoFragment fragment;

    public DeviceStatusObserver(DeviceInfoFragment deviceInfoFragment) {
        this.fragment = deviceInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceInfoFragment this$0 = this.fragment;
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (deviceStatus != null) {
            UserManager repository = UserManager.INSTANCE;
            Device masterDevice = UserManager.masterDeviceLiveData.getValue();
            if (masterDevice != null) {
                String deviceId = masterDevice.getDeviceId();
                Device device = this$0.device;
                // device is a late-initialised field, and reading it before it is set throws here.
                if (device == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("device");
                    throw null;
                }
                if (Intrinsics.areEqual(deviceId, device.getDeviceId())) {
                    // The assignment expression stores the status in the fragment's online field
                    // first, then passes the same value to the master device.
                    masterDevice.setOnline(this$0.online = deviceStatus.getOnline());
                }
            }
        }
    }
}
