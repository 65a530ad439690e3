/*
 * Maps any string trigger to a fetch of the alarm list for the master device. It builds a
 * GetAlarmListCoroutine for that device id and passes it to UserManager.request, returning
 * whatever that call returns.
 */
package app.alarm.support;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Device;

import app.http.repository.GetAlarmListCoroutine;
import app.http.repository.UserManager;

public final class DeviceIdRequest implements Function {
    public static final DeviceIdRequest INSTANCE = new DeviceIdRequest();

    @Override
    public final Object apply(Object obj) {
        String deviceId;
        String value = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.getValue();
        // When there is no master device, or it has no id, an empty id is used instead, so the
        // request is still made.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        return UserManager.request(repository2, null, new GetAlarmListCoroutine(deviceId, null), 1);
    }
}
