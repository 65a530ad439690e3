/*
 * Builds a NoviceStatusCoroutine2 request for the master device from a Boolean trigger. apply
 * reads the current device from UserManager.masterDeviceLiveData, takes its id and passes the
 * request to UserManager.fetchLiveData. The trigger value itself is not read.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.belveza.box.bean.Device;

import app.http.repository.NoviceStatusCoroutine2;
import app.http.repository.UserManager;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class FetchDeviceInfoFunction implements Function<Boolean, LiveData<Result<Object>>> {
    public static final FetchDeviceInfoFunction INSTANCE = new FetchDeviceInfoFunction();

    @Override
    public final LiveData<Result<Object>> apply(Boolean bool) {
        UserManager userManager = UserManager.INSTANCE;
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        // A missing device and a null id both fall back to an empty id, so fetchLiveData is still
        // called instead of the request being skipped.
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return UserManager.<Object>fetchLiveData(new NoviceStatusCoroutine2(deviceId));
    }
}
