/*
 * Maps a Boolean trigger to a request that confirms the messages of the current master device. The
 * device is read from UserManager.masterDeviceLiveData each time apply runs. The Boolean's value
 * is ignored, so every emission starts a new request.
 */
package app.devicemessage;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Device;

import app.http.repository.ConfirmDeviceMessagesContinuation;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentDeviceFunction implements Function {
    public static final CurrentDeviceFunction INSTANCE = new CurrentDeviceFunction();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        UserManager repository = UserManager.INSTANCE;
        Device masterDeviceAndState = UserManager.masterDeviceLiveData.getValue();
        // Falls back to an empty id when there is no master device or it has no id; the request is
        // still sent.
        String deviceId = "";
        if (masterDeviceAndState != null) {
            String masterDeviceId = masterDeviceAndState.getDeviceId();
            if (masterDeviceId != null) {
                deviceId = masterDeviceId;
            }
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.request(repository, null, new ConfirmDeviceMessagesContinuation(deviceId, null), 1);
    }
}
