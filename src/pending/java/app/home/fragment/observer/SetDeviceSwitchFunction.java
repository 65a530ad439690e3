package app.home.fragment.observer;

import com.belveza.box.bean.Device;

import app.http.repository.NoviceStatusCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a switch value to a request that sets the novice state on the current master device.
 */
public final class SetDeviceSwitchFunction implements c.c.a.c.a {
    public static final SetDeviceSwitchFunction INSTANCE = new SetDeviceSwitchFunction();

    @Override
    public final Object a(Object o) {
        Boolean bool = (Boolean) o;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean enabled = bool;
        Device device = UserManager.masterDeviceLiveData.d();
        String deviceId;
        // With no master device or no device id, an empty id is sent rather than skipping the
        // request.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.fetchLiveData$default(userManager, null, new NoviceStatusCoroutine(deviceId, enabled, null), 1);
    }
}
