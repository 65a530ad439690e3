/*
 * Singleton function that picks which category list to fetch from a Boolean: true fetches the tea
 * category list, false the recommended category list.
 */
package app.find.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshToggleMapper implements Function<Boolean, LiveData<Result<Object>>> {
    public static final RefreshToggleMapper INSTANCE = new RefreshToggleMapper();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Boolean isNotSearch) {
        // A null Boolean throws here, before either request starts.
        Intrinsics.checkNotNullExpressionValue(isNotSearch, "it");
        if (isNotSearch.booleanValue()) {
            return (LiveData) UserManager.INSTANCE.getTeaCategory();
        } else {
            return (LiveData) UserManager.INSTANCE.getTeaRecommendCategory();
        }
    }
}
