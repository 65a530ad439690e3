/*
 * Stateless Function for a LiveData switch that ignores its Boolean and always starts a
 * GetHealthyTargetStatusCoroutine fetch through UserManager.
 */
package app.token.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import app.http.repository.GetHealthyTargetStatusCoroutine;
import kotlin.Result;

public final class UserRefreshFunction implements Function<Boolean, LiveData<Result<Boolean>>> {
    public static final UserRefreshFunction INSTANCE = new UserRefreshFunction();

    public UserRefreshFunction() {
    }

    @Override
    public final LiveData<Result<Boolean>> apply(Boolean bool) {
        // bool is never read, so a null or false input triggers the same fetch as true.
        return UserManager.fetchLiveData(new GetHealthyTargetStatusCoroutine());
    }
}
