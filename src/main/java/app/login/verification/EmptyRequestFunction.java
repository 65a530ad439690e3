/*
 * Ignores the Boolean trigger's value and returns a LiveData from UserManager.fetchLiveData for a
 * healthy-target-status request. Every trigger emission therefore starts a new fetch whose Result
 * carries a Boolean.
 */
package app.login.verification;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.GetHealthyTargetStatusCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;

public final class EmptyRequestFunction implements Function<Boolean, LiveData<Result<Boolean>>> {
    public static final EmptyRequestFunction INSTANCE = new EmptyRequestFunction();

    @Override
    public final LiveData<Result<Boolean>> apply(Boolean bool) {
        return UserManager.fetchLiveData(new GetHealthyTargetStatusCoroutine());
    }
}
