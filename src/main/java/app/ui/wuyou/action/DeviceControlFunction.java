/*
 * Stateless mapping function shared through INSTANCE. It turns each DeviceControl command into the
 * LiveData returned by UserManager.controlDevice, and a null command throws before any call is
 * made.
 */
package app.ui.wuyou.action;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.DeviceControl;

import app.http.repository.UserManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlFunction
implements Function<DeviceControl, LiveData<Result<Boolean>>>
{

    @Override
    public final LiveData<Result<Boolean>> apply(DeviceControl control)
    {
        Intrinsics.checkNotNullExpressionValue(control, "it");
        return UserManager.INSTANCE.controlDevice(control);
    }

    public static final DeviceControlFunction INSTANCE = new DeviceControlFunction();

}
