/*
 * Turns each emitted alarm id into a delete-alarm request for the device held in the view model's
 * deviceId LiveData. deviceId must hold a value before any id is emitted; a null there fails the
 * non-null check and throws.
 */
package app.devicemessage;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandFunction implements Function {
    public DeviceCommandFunction(DeviceMessageViewModel deviceMessageViewModel) {
        this.viewModel = deviceMessageViewModel;
    }

    public final DeviceMessageViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        DeviceMessageViewModel viewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        UserManager repository = UserManager.INSTANCE;
        // deviceId is read on every call, so the latest device is used.
        Object value = viewModel.deviceId.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "deviceId.value!!");
        String deviceId = (String) value;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        return repository.deleteAlarm(deviceId, str);
    }
}
