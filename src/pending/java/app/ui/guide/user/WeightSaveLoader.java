package app.ui.guide.user;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;
import app.http.repository.UpdateUserInfoCoroutine;

/**
 * Builds a user-info update request and ignores the triggering value; it is stateless, so it is
 * shared.
 */
public final class WeightSaveLoader implements Function {
    public static final WeightSaveLoader INSTANCE = new WeightSaveLoader();

    @Override
    public final Object apply(Object obj) {
        return Repository2.fetchLiveData$default(Repository2.INSTANCE, null, new UpdateUserInfoCoroutine(null), 1);
    }
}
