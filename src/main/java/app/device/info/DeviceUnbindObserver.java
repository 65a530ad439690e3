/*
 * Handles the Result of the unbind request for DeviceInfoFragment, and hides the loading indicator
 * first in both outcomes. On success it shows a toast. If the unbound device was the master, it
 * clears UserManager's master device and stops MQTTService. It then leaves the screen by
 * navigating up, or by finishing the activity when there is no back destination. On failure it
 * only shows the exception message as a toast.
 */
package app.device.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.http.repository.UserManager;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceUnbindObserver implements Observer {
    public final DeviceInfoFragment fragment;

    public DeviceUnbindObserver(DeviceInfoFragment deviceInfoFragment) {
        this.fragment = deviceInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceInfoFragment this$0 = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (ResultReader.exceptionOf(result) == null) {
            String string = this$0.getString(R.string.device_unbind_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.device_unbind_success)");
            ToastUtils.show(string);
            Device device = this$0.device;
            // device is a late-initialised field, and reading it before it is set throws here.
            if (device == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            // Unbinding a device that is not the master keeps the current master and leaves the
            // service running.
            if (device.isMasterDevice()) {
                UserManager repository = UserManager.INSTANCE;
                // Setting null tells every active observer of masterDeviceLiveData that no master
                // device is left.
                UserManager.masterDeviceLiveData.setValue(null);
                Context context = this$0.getContext();
                if (context != null) {
                    context.stopService(new Intent(this$0.requireContext(), MQTTService.class));
                }
            }
            Intrinsics.checkNotNullParameter(this$0, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(this$0);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            // navigateUp returns false when there is nothing to go back to in the graph. In that
            // case the hosting activity is finished, and nothing happens if the fragment has no
            // activity.
            if (!controller.navigateUp()) {
                Activity activity = this$0.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
