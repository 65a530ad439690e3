/*
 * Turns a Boolean trigger into a LiveData result by passing a new UserTargetCoroutine to
 * UserManager.fetchLiveData. The trigger value is never read, so each call to apply starts a
 * separate request.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import kotlin.Result;
import app.http.repository.UserTargetCoroutine;

public final class FetchDeviceFunction implements Function<Boolean, LiveData<Result<Object>>> {
    public static final FetchDeviceFunction INSTANCE = new FetchDeviceFunction();

    @Override
    public final LiveData<Result<Object>> apply(Boolean bool) {
        return UserManager.<Object>fetchLiveData(new UserTargetCoroutine());
    }
}
