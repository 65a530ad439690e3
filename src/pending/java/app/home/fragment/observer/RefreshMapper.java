/*
 * Maps a Boolean trigger to the device data LiveData from UserManager.fetchDeviceData$default.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import com.belveza.box.bean.Device;

import java.util.List;

public final class RefreshMapper implements Function<Boolean, LiveData<List<? extends Device>>> {
    public static final RefreshMapper INSTANCE = new RefreshMapper();

    @Override
    public final LiveData<List<? extends Device>> apply(Boolean bool) {
        return refreshDeviceList(bool);
    }

    private static final LiveData refreshDeviceList(Boolean bool) {
        // The Boolean is not passed on, so either value starts the same fetch with the same fixed
        // arguments.
        return UserManager.fetchDeviceData$default(UserManager.INSTANCE, null, 1);
    }
}
