/*
 * Maps each Boolean trigger to a new LiveData that UserManager.fetchLiveData builds for a
 * SetMasterDeviceCoroutine on the view model's deviceId. The Boolean's value is never read, so a
 * true or a false emission both start a request.
 */
package app.device.info;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.SetMasterDeviceCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceBindMapper implements Function {
    public final DeviceInfoViewModel viewModel;

    public DeviceBindMapper(DeviceInfoViewModel deviceInfoViewModel) {
        this.viewModel = deviceInfoViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceInfoViewModel this$0 = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        // deviceId is read each time the trigger fires, not at construction. A null id throws here
        // before any request is made.
        String deviceId = this$0.deviceId;
        Intrinsics.checkNotNull(deviceId, "deviceId");
        return UserManager.fetchLiveData(new SetMasterDeviceCoroutine(deviceId));
    }
}
