/*
 * Maps a tea query string to the LiveData that UserManager.getTeaRecommendCategoryInfo returns for
 * it. The mapper holds no state, so one shared INSTANCE serves every call.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class PlanTeaQueryMapper implements Function<String, LiveData<Result<Object>>> {
    public static final PlanTeaQueryMapper INSTANCE = new PlanTeaQueryMapper();

    @Override
    public final LiveData<Result<Object>> apply(String str) {
        UserManager userManager = UserManager.INSTANCE;
        // A null string fails here, before any request is made.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        return (LiveData) userManager.getTeaRecommendCategoryInfo(str);
    }
}
