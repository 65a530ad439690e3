/*
 * Handles the Result of the set-master request for DeviceInfoFragment, and hides the loading
 * indicator first in both outcomes. On success it publishes the fragment's device as UserManager's
 * master device, stops MQTTService and locks the master button. It then posts DeviceServiceStarter
 * so the service comes back later. On failure it only shows the exception message as a toast.
 */
package app.device.info;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.databinding.DeviceInfoBinding;
import app.http.repository.UserManager;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStopObserver implements Observer {
    public final DeviceInfoFragment fragment;

    public DeviceStopObserver(DeviceInfoFragment deviceInfoFragment) {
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
            UserManager repository = UserManager.INSTANCE;
            MutableLiveData<Device> masterDeviceLiveData = UserManager.masterDeviceLiveData;
            Device device = this$0.device;
            // device is a late-initialised field, and reading it before it is set throws here.
            if (device == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            // setValue notifies every active observer of masterDeviceLiveData with the newly
            // chosen device.
            masterDeviceLiveData.setValue(device);
            Context context = this$0.getContext();
            if (context != null) {
                // The service stops at once here. The runnable posted below starts it again, or
                // sets the pending flag if the fragment is then below STARTED.
                context.stopService(new Intent(this$0.requireContext(), MQTTService.class));
            }
            DeviceInfoBinding binding = (DeviceInfoBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            // The set-master button is deselected and made unclickable after the switch, as for a
            // device that is master already, so it cannot be pressed again.
            binding.btnMaster.setSelected(false);
            binding = (DeviceInfoBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnMaster.setClickable(false);
            binding = (DeviceInfoBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            // Start the service again after a short delay
            binding.btnMaster.postDelayed(new DeviceServiceStarter(this$0), 1000);
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                // A failure whose message is null shows nothing.
                ToastUtils.show(message);
            }
        }
    }
}
