/*
 * Maps a trigger to a repository request that clears the messages of the current master device,
 * reading the device from the shared device LiveData each time it runs.
 */
package app.comment;

import com.belveza.box.bean.Device;

import app.http.repository.ClearMessagesContinuation;
import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdFunction implements Function {
    public static final DeviceIdFunction instance = new DeviceIdFunction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        // No device or no id leaves an empty id, so the request is still built.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Uses the same request call shape as the other message actions here: null, the
        // continuation, then 1.
        return UserManager.request(repository2, null, new ClearMessagesContinuation(deviceId, null), 1);
    }
}
