package app.calendar;

import app.http.repository.CalendarListCoroutine;
import app.http.repository.Repository2;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Device;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger to the first page of the calendar list for the master device; the Integer input
 * is not read.
 */
public final class LoadMessagesAction implements Function {
    public static final LoadMessagesAction instance = new LoadMessagesAction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        Integer integer = (Integer) obj;
        Repository2 repository2 = Repository2.INSTANCE;
        Device device = Repository2.masterDeviceLiveData.d();
        String deviceId;
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.e("", "startTime");
        Intrinsics.e("", "endTime");
        Intrinsics.e(deviceId, "deviceId");
        // Page 1 with 20 items, and empty start and end times, so no time range is applied.
        return Repository2.fetchLiveData$default(repository2, null, new CalendarListCoroutine(1, 20, "", "", deviceId, null), 1);
    }
}
