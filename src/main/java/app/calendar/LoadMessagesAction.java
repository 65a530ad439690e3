/*
 * Maps a trigger value to a LiveData request for calendar entries of the current master device.
 * The device is read from the repository's shared device LiveData each time apply runs, and the
 * request always uses the fixed values 1 and 20 with empty start and end times.
 */
package app.calendar;

import app.http.repository.CalendarListCoroutine;
import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Device;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMessagesAction implements Function {
    public static final LoadMessagesAction instance = new LoadMessagesAction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        Integer integer = (Integer) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        // A missing device or a device without an id falls back to an empty id, so the request is
        // still built and the null check below passes.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter("", "startTime");
        Intrinsics.checkNotNullParameter("", "endTime");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Arguments in order: the literal 1 and 20, the empty start and end times checked above,
        // then the device id.
        return UserManager.fetchLiveData(new CalendarListCoroutine(1, 20, "", "", deviceId));
    }
}
