/*
 * Handles a result for WaterFragment. When a_4 is not an i.e_2.a, the value is taken as a
 * DeviceStatus and passed to MqttLiveData.shoveDeviceMasterStatus.k, and a null value shows a
 * fixed status text instead. When a_4 is an i.e_2.a, the Throwable from i.e_2.a(value) is shown as
 * a toast if it has a message.
 */
package app.home.fragment.observer;

import com.belveza.box.bean.DeviceStatus;
import com.belveza.box.ui.home.fragment.WaterFragment;

import app.ble.MqttLiveData;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WaterStatusObserver implements c.n.v {

    public final WaterFragment fragment;

    public WaterStatusObserver(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override
    public final void a(Object o) {
        DeviceStatus deviceStatus;
        WaterFragment waterFragment = this.fragment;
        i.e_2 result = (i.e_2) o;
        int defaultMode = WaterFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(waterFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            boolean published = false;
            if (value instanceof i.e_2.a) {
                deviceStatus = null;
            } else {
                // The cast assumes any value that is not an i.e_2.a is a DeviceStatus; another
                // type throws ClassCastException.
                deviceStatus = (DeviceStatus) value;
            }
            if (deviceStatus != null) {
                MqttLiveData.shoveDeviceMasterStatus.k(deviceStatus);
                published = true;
            }
            // published stays false only when the value was null, and that is the case that shows
            // the fallback text.
            if (!published) {
                waterFragment.showDeviceStatus("无工作");
                return;
            }
            return;
        }
        Throwable exceptionOrNull = i.e_2.a(value);
        // If no Throwable comes back, or it has no message, nothing is shown.
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
