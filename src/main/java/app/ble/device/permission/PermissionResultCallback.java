/*
 * Handles the result of a PermissionX request made from DeviceListFragment. If every requested
 * permission was granted, it starts BLEService; otherwise it shows the no_permission_to_start_be
 * text as a toast.
 */
package app.ble.device.permission;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belveza.box.R;
import com.belveza.box.service.BLEService;
import com.belveza.box.ui.bind.fragment.DeviceListFragment;

import app.util3.ToastUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionResultCallback implements RequestCallback {

    public final DeviceListFragment fragment;
    @Override public final void onResult(boolean all, List granted, List denied) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // all is true only when the whole request was granted, so a partial grant still takes the
        // toast branch.
        if (all) {
            Context context = fragment.getContext();
            // getContext returns null once the fragment is detached. The service therefore starts
            // only while the fragment is attached, and the requireContext call below cannot throw
            // here.
            if (context != null) {
                context.startService(new Intent(fragment.requireContext(), BLEService.class));
            }
        } else {
            String string = fragment.getString(
                            R.string.no_permission_to_start_be);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_permission_to_start_be)");
            ToastUtils.show(
                    string,
                    0,
                    0,
                    3);
        }
    }
    public PermissionResultCallback(DeviceListFragment deviceListFragment) {
        this.fragment = deviceListFragment;
    }
}
