/*
 * Maps a string to UserManager's device list LiveData; every input yields the same source.
 */
package app.home.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import kotlin.Result;

public final class TokenMapper implements Function<String, LiveData<Result<? extends Object>>> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final LiveData<Result<? extends Object>> apply(String it) {
        // The string is passed to the helper, but the helper does not forward it to UserManager.
        return deviceListLiveData(it);
    }

    private static final LiveData deviceListLiveData(String it) {
        return UserManager.INSTANCE.getDeviceList();
    }
}
