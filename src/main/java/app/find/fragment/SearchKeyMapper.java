/*
 * Singleton function that maps a search key to the LiveData of a TeaSearchFunction request run
 * through UserManager.fetchLiveData.
 */
package app.find.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import app.http.repository.TeaSearchFunction;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyMapper implements Function<String, LiveData<Result<Object>>> {
    public static final SearchKeyMapper INSTANCE = new SearchKeyMapper();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(String str) {
        // A null key throws here; an empty key is passed on unchanged.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "key");
        return (LiveData) UserManager.fetchLiveData(new TeaSearchFunction(str));
    }
}
