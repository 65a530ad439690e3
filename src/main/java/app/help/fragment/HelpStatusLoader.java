/*
 * Maps each Boolean to a new LiveData from UserManager.fetchLiveData built around a fresh
 * ConstitutionCategoryCoroutine; the Boolean's value has no effect on the request.
 */
package app.help.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.ConstitutionCategoryCoroutine;
import app.http.repository.UserManager;

public final class HelpStatusLoader implements Function {
    public static final HelpStatusLoader instance = new HelpStatusLoader();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.fetchLiveData(new ConstitutionCategoryCoroutine());
    }
}
