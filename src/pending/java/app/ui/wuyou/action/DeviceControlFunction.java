package app.ui.wuyou.action;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.DeviceControl;

import app.http.repository.Repository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each DeviceControl to a controlDevice request. Each new control value sends a new request.
 */
public final class DeviceControlFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        DeviceControl control = (DeviceControl)obj;
        Repository repository = Repository.INSTANCE;
        // A null control throws before any request is sent.
        Intrinsics.checkNotNullExpressionValue(control, "it");
        return repository.controlDevice(control);
    }

    public static final DeviceControlFunction INSTANCE = new DeviceControlFunction();

}
