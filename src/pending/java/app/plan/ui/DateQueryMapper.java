package app.plan.ui;

import app.http.repository.Repository2;

/**
 * Maps each emitted date string to a recommend category lookup for that date.
 */
public final class DateQueryMapper implements c.c.a.c.a {
    public static final DateQueryMapper INSTANCE = new DateQueryMapper();

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        Repository2 repository2 = Repository2.INSTANCE;
        i.q.b.g_2.d(str, "it");
        return repository2.getTeaRecommendCategoryInfo(str);
    }
}
