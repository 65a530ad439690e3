package app.home.fragment.observer;

import com.belveza.box.bean.Device;

import app.http.repository.NoviceStatusCoroutine2;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps any trigger value to a status query for the current master device.
 */
public final class FetchDeviceInfoFunction implements c.c.a.c.a {
    public static final FetchDeviceInfoFunction INSTANCE = new FetchDeviceInfoFunction();

    @Override
    public final Object a(Object o) {
        Boolean bool = (Boolean) o;
        UserManager userManager = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.d();
        String deviceId;
        // A missing device or id falls back to an empty id, so the query still runs.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.fetchLiveData$default(userManager, null, new NoviceStatusCoroutine2(deviceId, null), 1);
    }
}
