/*
 * Maps a chosen name to a rename request for the device id held by the switch view model; an input
 * that is not a String fails the cast.
 */
package app.device.name;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class DeviceNameSaveMapper implements Function {
    public final DeviceSwitchViewModel owner;

    public DeviceNameSaveMapper(DeviceSwitchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object it) {
        return UserManager.INSTANCE.renameDevice(owner.getDeviceId(), (String) it);
    }
}
