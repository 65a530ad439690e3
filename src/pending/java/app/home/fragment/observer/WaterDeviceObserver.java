/*
 * Updates WaterFragment when the bound device changes. A null device clears hasBoundDevice, resets
 * ratio to 0 and shows a fixed status text. A non-null device sets hasBoundDevice and may pass
 * Boolean.TRUE to refreshStatus.m.
 */
package app.home.fragment.observer;

import com.belveza.box.bean.Device;
import com.belveza.box.ui.home.fragment.WaterFragment;

import app.ble.MqttLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class WaterDeviceObserver implements c.n.v {

    public final WaterFragment fragment;

    public WaterDeviceObserver(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override
    public final void a(Object o) {
        WaterFragment waterFragment = this.fragment;
        Device device = (Device) o;
        int defaultMode = WaterFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(waterFragment, "this$0");
        if (device == null) {
            waterFragment.hasBoundDevice = false;
            waterFragment.ratio = 0.0f;
            waterFragment.showDeviceStatus("未绑定设备");
        } else {
            // A non-null device leaves ratio and the shown status text untouched here.
            waterFragment.hasBoundDevice = true;
            // No status received yet: ask for a fresh one
            if (MqttLiveData.shoveDeviceMasterStatus.d() == null) {
                waterFragment.getViewModel().refreshStatus.m(Boolean.TRUE);
            }
        }
    }
}
