/*
 * Stateless function that maps each incoming string to UserManager's getTeaRecommendCategoryInfo
 * for that string. The single INSTANCE can be shared because the function holds no fields.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import app.http.repository.UserManager;

public final class DateQueryMapper implements Function {
    public static final DateQueryMapper INSTANCE = new DateQueryMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        return repository2.getTeaRecommendCategoryInfo(str);
    }
}
