/*
 * Ignores its input and starts a user-info update with a null argument through
 * Repository.fetchLiveData, returning that call's result; one stateless instance is shared.
 */
package app.mine.userinfo;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;
import app.http.repository.UpdateUserInfoCoroutine;

public final class EmptyUserInfoTransform implements Function {
    public static final EmptyUserInfoTransform INSTANCE = new EmptyUserInfoTransform();

    @Override
    public final Object apply(Object input) {
        return Repository.fetchLiveData(Repository.INSTANCE, null, new UpdateUserInfoCoroutine(null), 1);
    }
}
