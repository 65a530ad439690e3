/*
 * Runnable that switches DeviceUpdateFragment from its first view group to its second. It sets
 * groupFirst to GONE, so that group takes no layout space, and sets groupSecond to VISIBLE.
 */
package app.device.info;

import android.view.View;

import com.belveza.box.ui.device.fragment.DeviceUpdateFragment;

import app.databinding.ProfileCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateViewRunnable implements Runnable {
    public final DeviceUpdateFragment fragment;

    public UpdateViewRunnable(DeviceUpdateFragment deviceUpdateFragment) {
        this.fragment = deviceUpdateFragment;
    }

    @Override
    public final void run() {
        DeviceUpdateFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProfileCardBinding binding = (ProfileCardBinding) this$0.binding;
        // The binding is read and checked again before each use, so a null binding throws at the
        // check instead of changing only one of the two groups.
        Intrinsics.checkNotNull(binding);
        binding.groupFirst.setVisibility(View.GONE);
        binding = (ProfileCardBinding) this$0.binding;
        Intrinsics.checkNotNull(binding);
        binding.groupSecond.setVisibility(View.VISIBLE);
    }
}
