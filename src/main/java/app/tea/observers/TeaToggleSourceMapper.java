package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same mapping as BooleanTeaSourceMapper: true gives the full category, false the recommended one;
 * a null input fails the check.
 */
public final class TeaToggleSourceMapper implements Function {
    /** Shared instance. */
    public static final TeaToggleSourceMapper instance = new TeaToggleSourceMapper();

    /** @param obj Boolean.
     * @return if it is true, return {@link app.http.repository.UserManager#getTeaCategory()}.
     *         otherwise, return {@link app.http.repository.UserManager#getTeaRecommendCategory()}. */
    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            return UserManager.INSTANCE.getTeaCategory();
        } else {
            return UserManager.INSTANCE.getTeaRecommendCategory();
        }
    }
}
