package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a Boolean switch to one of two category sources; a null input fails the not-null check
 * before either source is chosen.
 */
public final class BooleanTeaSourceMapper implements Function {
    /** Shared instance. */
    public static final BooleanTeaSourceMapper instance = new BooleanTeaSourceMapper();

    /** @param obj Boolean.
     * @return if it is true, return {@link app.http.repository.UserManager#getTeaCategory()}.
     *         otherwise, return {@link app.http.repository.UserManager#getTeaRecommendCategory()}. */
    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True loads the full category list, false the recommended one; nothing is cached here, so
        // each emission gets a fresh source.
        if (it) {
            return UserManager.INSTANCE.getTeaCategory();
        } else {
            return UserManager.INSTANCE.getTeaRecommendCategory();
        }
    }
}
