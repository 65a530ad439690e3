/*
 * Maps each Boolean trigger to a new LiveData from UserManager.fetchLiveData built around a fresh
 * ManualCategoryContinuation; the Boolean's value never changes which request is made.
 */
package app.help.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.ManualCategoryContinuation;
import app.http.repository.UserManager;

public final class BooleanHelpLoader implements Function {
    public static final BooleanHelpLoader instance = new BooleanHelpLoader();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.fetchLiveData(new ManualCategoryContinuation());
    }
}
