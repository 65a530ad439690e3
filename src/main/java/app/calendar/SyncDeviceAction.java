/*
 * Maps a trigger to a LiveData request for the calendar history of the current master device,
 * looking the device up in the repository's shared device LiveData on each call.
 */
package app.calendar;

import app.http.repository.CalendarHistoryCoroutine;
import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Device;

import kotlin.jvm.internal.Intrinsics;

public final class SyncDeviceAction implements Function {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SyncDeviceAction instance = new SyncDeviceAction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        // No device or no device id gives an empty id rather than a failed null check.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.fetchLiveData(new CalendarHistoryCoroutine(deviceId));
    }
}
