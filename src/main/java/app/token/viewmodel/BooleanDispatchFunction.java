/*
 * Maps a Boolean to the LiveData of a UserManager fetch, the Function shape that
 * Transformations.switchMap takes; it holds no state, so the shared INSTANCE serves every caller.
 */
package app.token.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import app.http.repository.RefreshAndLoginSuspend;
import app.http.repository.UserInfoCoroutine;
import kotlin.Result;

public final class BooleanDispatchFunction implements Function<Boolean, LiveData<Result<Boolean>>> {
    public static final BooleanDispatchFunction INSTANCE = new BooleanDispatchFunction();

    public BooleanDispatchFunction() {
    }

    @Override
    public final LiveData<Result<Boolean>> apply(Boolean bool) {
        // true runs RefreshAndLoginSuspend and false runs UserInfoCoroutine; a null Boolean throws
        // NullPointerException on unboxing.
        return bool.booleanValue() ? UserManager.fetchLiveData(new RefreshAndLoginSuspend()) : UserManager.fetchLiveData(new UserInfoCoroutine());
    }
}
