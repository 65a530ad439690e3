/*
 * Handles each Result of the device-list request for DeviceFragment, and hides the loading
 * indicator first in every case. If the request succeeds with a non-empty list, the list replaces
 * the presenter's devices and the list view is shown, and MQTTService is started when a master
 * device is known. If it succeeds with a null or empty list, the service is stopped and the empty
 * group is shown instead. If it fails, the exception message is shown as a toast and the screen is
 * left as it was.
 */
package app.device.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.device.fragment.DeviceFragment;

import app.core.ActivityTracker;
import app.databinding.GroupImageBinding;
import app.http.repository.UserManager;
import app.device.adapter.DeviceAdapter;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListObserver implements Observer {
    public final DeviceFragment fragment;

    public DeviceListObserver(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    /**
     * 当注册的LiveData发生变化会回调该方法，将数据设置给Apdater
     */
    @Override
    public final void onChanged(Object obj) {
        boolean started;
        DeviceFragment this$0 = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // A failure carries an exception. Any other value is taken to be the device list.
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            List it = (List) value;
            // A null list and an empty list take the same path as "no devices".
            if (it != null && !it.isEmpty()) {
                UserManager repository = UserManager.INSTANCE;
                Device masterDevice = UserManager.masterDeviceLiveData.getValue();
                // Starting the service depends on UserManager's master device, not on the fetched
                // list. With devices but no master, the list is shown and the service is neither
                // started nor stopped.
                if (masterDevice != null) {
                    Lifecycle.State state = this$0.getLifecycle().getCurrentState();
                    // Lifecycle states are ordered enum values, so both STARTED and RESUMED pass
                    // this test.
                    started = state.compareTo(Lifecycle.State.STARTED) >= 0;
                    if (started) {
                        Context context = this$0.getContext();
                        // getContext returns null once the fragment is detached, and
                        // requireContext would then throw; the check skips the start in that case.
                        if (context != null) {
                            context.startService(new Intent(this$0.requireContext(), MQTTService.class));
                        }
                    } else {
                        // Not in the foreground yet: remember to start the service later
                        ActivityTracker.mqttStartPending = true;
                    }
                }
                GroupImageBinding binding = (GroupImageBinding) this$0.binding;
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding = (GroupImageBinding) this$0.binding;
                Intrinsics.checkNotNull(binding);
                binding.group.setVisibility(View.INVISIBLE);
                // Clearing first makes the new list replace the old contents rather than append to
                // them. notifyDataSetChanged then makes the adapter redraw every row from the new
                // contents.
                this$0.getPresenter().devices.clear();
                this$0.getPresenter().devices.addAll(it);
                this$0.getAdapter().notifyDataSetChanged();
                return;
            }
            Context context2 = this$0.getContext();
            if (context2 != null) {
                context2.stopService(new Intent(this$0.requireContext(), MQTTService.class));
            }
            GroupImageBinding binding = (GroupImageBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding = (GroupImageBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.group.setVisibility(View.VISIBLE);
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            // A failure whose message is null shows nothing at all.
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
