package app.find.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.RecommendCategoryFetch;
import app.http.repository.UserManager;

/**
 * Any posted Boolean, whatever its value, triggers a fresh recommend-category fetch.
 */
public final class ReloadMapper implements Function {
    public static final ReloadMapper INSTANCE = new ReloadMapper();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.fetchLiveData$default(UserManager.INSTANCE, null, new RecommendCategoryFetch(null), 1);
    }
}
