package app.find.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * True loads the tea categories and false the recommended categories.
 */
public final class RefreshToggleMapper implements Function {
    public static final RefreshToggleMapper INSTANCE = new RefreshToggleMapper();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean isNotSearch = (Boolean) obj;
        // A null Boolean fails this check before any request is made.
        Intrinsics.checkNotNullExpressionValue(isNotSearch, "it");
        if (isNotSearch.booleanValue()) {
            return UserManager.INSTANCE.getTeaCategory();
        } else {
            return UserManager.INSTANCE.getTeaRecommendCategory();
        }
    }
}
