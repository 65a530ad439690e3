/*
 * Maps any Boolean trigger, whose value is ignored, to a fresh LiveData from fetchLiveData that
 * runs the customize-list request each time it is applied.
 */
package app.customize.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.GetCustomizeListCoroutine;
import app.http.repository.UserManager;

public final class ClearFunction implements Function {
    public static final ClearFunction INSTANCE = new ClearFunction();

    @Override
    public final Object apply(Object o) {
        Boolean it = (Boolean) o;
        return UserManager.fetchLiveData(new GetCustomizeListCoroutine());
    }

}
