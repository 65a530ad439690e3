/*
 * Stateless function shared through INSTANCE that ignores its Boolean input. It calls
 * UserManager.getCommonTea again for every trigger value, whether true, false or null.
 */
package app.ui.wuyou.action;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.http.response.GetCommonTeaResponse;

import app.http.repository.UserManager;
import kotlin.Result;
public final class DeviceStatusFunction
implements Function<Boolean, LiveData<Result<GetCommonTeaResponse.Body>>>
{

    @Override
    public final LiveData<Result<GetCommonTeaResponse.Body>> apply(Boolean obj)
    {
        return UserManager.INSTANCE.getCommonTea();
    }

    public static final DeviceStatusFunction INSTANCE = new DeviceStatusFunction();

}
