/*
 * Switches the home screen between an unbound look and a bound look as the observed device
 * changes. A null device shows the bind button and the no-binding tips, while a device shows its
 * friendly name, the banner and the tips text.
 */
package app.home.fragment.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.ui.home.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceBindingObserver implements Observer<Device> {
    public final HomeFragment fragment;

    public DeviceBindingObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Device t) {
        HomeFragment this$0 = this.fragment;
        Device it = t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both branches set all five views, so each update fully replaces whatever state the
        // screen was in; any new view added here must be set in both branches.
        if (it == null) {
            this$0.getBinding().btnBind.setVisibility(View.VISIBLE);
            this$0.getBinding().tvDevice.setVisibility(View.GONE);
            this$0.getBinding().tvNoBindTips.setVisibility(View.VISIBLE);
            this$0.getBinding().imgBanner.setVisibility(View.GONE);
            this$0.getBinding().tvTips.setVisibility(View.GONE);

        } else {
            this$0.getBinding().btnBind.setVisibility(View.GONE);
            this$0.getBinding().tvDevice.setVisibility(View.VISIBLE);
            // The name is written on every non-null update, so a rename of the same device also
            // shows.
            this$0.getBinding().tvDevice.setText(it.getFriendlyName());
            this$0.getBinding().tvNoBindTips.setVisibility(View.GONE);
            this$0.getBinding().imgBanner.setVisibility(View.VISIBLE);
            this$0.getBinding().tvTips.setVisibility(View.VISIBLE);
        }

    }
}
