package app.plan.ui;

import app.http.repository.UserManager;

/**
 * Maps each emitted date string to a recommend category lookup for that date.
 */
public final class DateQueryMapper implements c.c.a.c.a {
    public static final DateQueryMapper INSTANCE = new DateQueryMapper();

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        i.q.b.g_2.d(str, "it");
        return repository2.getTeaRecommendCategoryInfo(str);
    }
}
