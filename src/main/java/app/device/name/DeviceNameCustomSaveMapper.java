/*
 * Maps a submitted name to a rename request. The input is cast to String and paired with the view
 * model's device id, and the request's result is returned as is.
 */
package app.device.name;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class DeviceNameCustomSaveMapper implements Function {
    public final DeviceNameViewModel owner;

    public DeviceNameCustomSaveMapper(DeviceNameViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object it) {
        return UserManager.INSTANCE.renameDevice(owner.getDeviceId(), (String) it);
    }
}
