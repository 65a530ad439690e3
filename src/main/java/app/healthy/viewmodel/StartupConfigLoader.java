/*
 * Starts the healthy-improve request through UserManager and returns its LiveData, ignoring its
 * input.
 */
package app.healthy.viewmodel;

import androidx.arch.core.util.Function;

import app.http.repository.GetHealthyImproveContinuation;
import app.http.repository.UserManager;

public final class StartupConfigLoader implements Function {
    public static final StartupConfigLoader INSTANCE = new StartupConfigLoader();

    @Override
    public final Object apply(Object obj) {
        return UserManager.fetchLiveData$default(UserManager.INSTANCE, null, new GetHealthyImproveContinuation(null), 1);
    }
}
