/*
 * Casts its argument to a DeviceControl and returns whatever UserManager.INSTANCE.controlDevice
 * gives for it. A null argument fails the non-null check before controlDevice is called.
 */
package app.home.fragment.observer;

import com.belveza.box.bean.DeviceControl;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlFunction implements c.c.a.c.a {
    public static final DeviceControlFunction INSTANCE = new DeviceControlFunction();

    @Override
    public final Object a(Object o) {
        DeviceControl deviceControl = (DeviceControl) o;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(deviceControl, "it");
        return userManager.controlDevice(deviceControl);
    }
}
