/*
 * Starts a user-info update through UserManager and returns its LiveData, ignoring its input.
 */
package app.ui.guide.user;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.UpdateUserInfoCoroutine;

public final class WeightSaveLoader implements Function {
    public static final WeightSaveLoader INSTANCE = new WeightSaveLoader();

    @Override
    public final Object apply(Object obj) {
        return UserManager.fetchLiveData$default(UserManager.INSTANCE, null, new UpdateUserInfoCoroutine(null), 1);
    }
}
