/*
 * Handles the result of a camera permission request for the home fragment. A grant opens the scan
 * screen, and a refusal shows a localized toast saying the camera could not start.
 */
package app.home.fragment.observer;

import com.belveza.box.R;
import com.belveza.box.ui.home.fragment.HomeFragment;
import com.huawei.hms.hmsscankit.ScanUtil;

import app.util3.ToastUtils;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final HomeFragment fragment;

    public CameraPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success, List grantedList, List deniedList) {
        HomeFragment this$0 = this.fragment;
        // This check fails at once if the callback was built with a null fragment, before any
        // activity or resource is used.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the overall success flag decides the outcome; the granted and denied lists are not
        // read. So a partial grant reported as a failure still shows the toast.
        if (success) {
            // The scan is started from the host activity with request code 110, so its result
            // reaches that activity's result callback under that code.
            ScanUtil.startScan(this$0.requireActivity(), 110, null);
            return;
        }
        String string = this$0.getString(R.string.no_permission_to_start_camera);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_permission_to_start_camera)");
        ToastUtils.show(string);
    }
}
