/*
 * Turns a requested switch state into a request. apply unboxes the Boolean and takes the id of
 * UserManager's current master device. It passes both in a new NoviceStatusCoroutine to
 * UserManager.fetchLiveData.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Device;

import app.http.repository.NoviceStatusCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class SetDeviceSwitchFunction implements Function<Boolean, LiveData<Result<Object>>> {
    public static final SetDeviceSwitchFunction INSTANCE = new SetDeviceSwitchFunction();

    @Override
    public final LiveData<Result<Object>> apply(Boolean bool) {
        UserManager userManager = UserManager.INSTANCE;
        // A null trigger value is rejected here, so only true or false reaches the request.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean enabled = bool;
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        // Without a master device or an id, the request is built with an empty id.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.<Object>fetchLiveData(new NoviceStatusCoroutine(deviceId, enabled));
    }
}
