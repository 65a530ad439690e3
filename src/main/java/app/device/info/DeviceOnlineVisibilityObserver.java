package app.device.info;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.databinding.DeviceInfoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the firmware row's new-version dot whenever the version check answers.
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            DeviceInfoBinding binding = (DeviceInfoBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            // 0 is VISIBLE: the new-version dot the firmware row's click reads. The hidden case below
            // uses 8, which is GONE, so the dot takes no layout space.
            binding.viewUpdateTips.setVisibility(View.VISIBLE);
            return;
        }
        DeviceInfoBinding binding = (DeviceInfoBinding) this$0.binding;
        Intrinsics.checkNotNull(binding);
        binding.viewUpdateTips.setVisibility(View.GONE);
    }
}
