/*
 * Click handler bound to one adapter row. It keeps the adapter, the row position and that row's
 * Device, and on each click it passes all three to the adapter's dispatchItemClick with -1 as the
 * last argument.
 */
package app.device.adapter;

import android.view.View;

import com.belveza.box.bean.Device;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceAdapter owner;
    public final int position;
    public final Device device;

    public DeviceClickListener(DeviceAdapter owner, int position, Device device) {
        this.owner = owner;
        this.position = position;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        DeviceAdapter this$0 = this.owner;
        int i = this.position;
        Device $device = this.device;
        // The clicked View is ignored. A null owner or device throws here before anything is
        // dispatched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($device, "$device");
        this$0.dispatchItemClick(i, $device, -1);
    }
}
