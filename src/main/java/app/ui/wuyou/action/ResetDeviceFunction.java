package app.ui.wuyou.action;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.DeviceStatus;

import app.http.repository.UserManager;
import kotlin.Result;
/**
 * Ignores its input. Every trigger runs fetchDeviceData with its default argument, the master
 * device's id (empty when there is none), spelled out here since Java has no default arguments.
 */
public final class ResetDeviceFunction
implements Function<Boolean, LiveData<Result<DeviceStatus>>>
{

    @Override
    public final LiveData<Result<DeviceStatus>> apply(Boolean obj)
    {
        Device master = UserManager.masterDeviceLiveData.getValue();
        return UserManager.INSTANCE.fetchDeviceData(master == null ? "" : master.getDeviceId());
    }

    public static final ResetDeviceFunction INSTANCE = new ResetDeviceFunction();

}
