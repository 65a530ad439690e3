/*
 * Maps a search string to UserManager's device list LiveData; the string does not change which
 * LiveData comes back.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import com.belveza.box.bean.Device;

import java.util.List;

public final class StringMapper implements Function<String, LiveData<List<? extends Device>>> {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override
    public final LiveData<List<? extends Device>> apply(String it) {
        // Every call delegates to getDeviceList, so two different search strings yield the same
        // source.
        return searchLiveData(it);
    }

    private static final LiveData searchLiveData(String it) {
        return UserManager.INSTANCE.getDeviceList();
    }
}
