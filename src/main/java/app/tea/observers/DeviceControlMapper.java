/*
 * Stateless mapping function that turns a DeviceControl into whatever UserManager.controlDevice
 * returns for it; a null input throws before the call.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import com.belveza.box.bean.DeviceControl;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlMapper implements Function {
    public static final DeviceControlMapper INSTANCE = new DeviceControlMapper();

    @Override
    public final Object apply(Object obj) {
        DeviceControl deviceControl = (DeviceControl) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(deviceControl, "it");
        return userManager.controlDevice(deviceControl);
    }
}
