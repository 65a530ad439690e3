package app.plan.ui;

import app.http.repository.UserManager;

/**
 * Maps a category string to the LiveData of its tea recommendation info.
 */
public final class PlanTeaQueryMapper implements c.c.a.c.a {
    public static final PlanTeaQueryMapper INSTANCE = new PlanTeaQueryMapper();

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        i.q.b.g_2.d(str, "it");
        return userManager.getTeaRecommendCategoryInfo(str);
    }
}
