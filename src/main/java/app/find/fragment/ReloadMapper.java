/*
 * Singleton function that ignores its Boolean input and, for every value, starts a fresh
 * recommended-category request through UserManager.fetchLiveData and returns its LiveData.
 */
package app.find.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.RecommendCategoryFetch;
import app.http.repository.UserManager;

import kotlin.Result;

public final class ReloadMapper implements Function<Boolean, LiveData<Result<Object>>> {
    public static final ReloadMapper INSTANCE = new ReloadMapper();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Boolean bool) {
        // The input is not read, so true and false both start the same request.
        return (LiveData) UserManager.fetchLiveData(new RecommendCategoryFetch());
    }
}
