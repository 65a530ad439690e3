/*
 * Maps any String to the result of UserManager's getDeviceList. The string is ignored, so each
 * emission calls getDeviceList again.
 */
package app.device.info;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class DeviceStateMapper implements Function {
    public static final DeviceStateMapper INSTANCE = new DeviceStateMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return UserManager.INSTANCE.getDeviceList();
    }
}
