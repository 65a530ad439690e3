package app.device.info;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.databinding.DeviceInfoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the online indicator whenever the observed online flag changes.
 */
public final class DeviceOnlineVisibilityObserver implements Observer {
    public final DeviceInfoFragment fragment;

    public DeviceOnlineVisibilityObserver(DeviceInfoFragment deviceInfoFragment) {
        this.fragment = deviceInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceInfoFragment this$0 = this.fragment;
        Boolean it = (Boolean) obj;
        int code = DeviceInfoFragment.DEFAULT_CODE;
        Intrinsics.e(this$0, "this$0");
        Intrinsics.d(it, "it");
        if (it.booleanValue()) {
            DeviceInfoBinding binding = (DeviceInfoBinding) this$0.binding;
            Intrinsics.c(binding);
            // 0 is VISIBLE. The hidden case below uses 8, which is GONE, so the indicator takes no
            // layout space when offline.
            binding.onlineIndicator.setVisibility(0);
            return;
        }
        DeviceInfoBinding binding = (DeviceInfoBinding) this$0.binding;
        Intrinsics.c(binding);
        binding.onlineIndicator.setVisibility(8);
    }
}
