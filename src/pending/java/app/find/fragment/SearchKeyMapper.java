package app.find.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.TeaSearchFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each search key to a LiveData of a tea search request.
 */
public final class SearchKeyMapper implements Function {
    public static final SearchKeyMapper INSTANCE = new SearchKeyMapper();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "key");
        // The trailing 1 is the default-argument mask leaving the first parameter at its default.
        return UserManager.fetchLiveData$default(repository2, null, new TeaSearchFunction(str, null), 1);
    }
}
