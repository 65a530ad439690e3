package app.token.viewmodel;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;
import app.http.repository.RefreshAndLoginSuspend;
import app.http.repository.UserInfoCoroutine;

/**
 * True starts refresh-and-login, false fetches user info; a null input throws on unboxing.
 */
public final class BooleanDispatchFunction implements Function<Boolean, Object> {
    public static final BooleanDispatchFunction INSTANCE = new BooleanDispatchFunction();

    public BooleanDispatchFunction() {
    }

    @Override
    public final Object apply(Boolean bool) {
        return bool.booleanValue() ? Repository2.fetchLiveData$default(Repository2.INSTANCE, null, new RefreshAndLoginSuspend(null), 1) : Repository2.fetchLiveData$default(Repository2.INSTANCE, null, new UserInfoCoroutine(null), 1);
    }
}
