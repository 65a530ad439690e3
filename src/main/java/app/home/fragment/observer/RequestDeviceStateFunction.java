/*
 * Turns a Boolean trigger into a LiveData result by passing a new LogoutCoroutine to
 * UserManager.fetchLiveData. The trigger value is ignored, so each call starts a separate request.
 */
package app.home.fragment.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.LogoutCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;

public final class RequestDeviceStateFunction implements Function<Boolean, LiveData<Result<Object>>> {
    public static final RequestDeviceStateFunction INSTANCE = new RequestDeviceStateFunction();

    @Override
    public final LiveData<Result<Object>> apply(Boolean bool) {
        return UserManager.<Object>fetchLiveData(new LogoutCoroutine());
    }
}
