package app.token.viewmodel;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;
import app.http.repository.GetHealthyTargetStatusCoroutine;

/**
 * Ignores its Boolean input and always starts a healthy-target status fetch as LiveData.
 */
public final class UserRefreshFunction implements Function<Boolean, Object> {
    public static final UserRefreshFunction INSTANCE = new UserRefreshFunction();

    public UserRefreshFunction() {
    }

    @Override
    public final Object apply(Boolean bool) {
        return Repository2.fetchLiveData$default(Repository2.INSTANCE, null, new GetHealthyTargetStatusCoroutine(null), 1);
    }
}
