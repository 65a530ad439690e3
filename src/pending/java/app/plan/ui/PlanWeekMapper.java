package app.plan.ui;

import app.http.repository.PlanByIdCoroutine;
import app.http.repository.UserManager;

/**
 * Maps a plan id to the LiveData returned for fetching that plan.
 */
public final class PlanWeekMapper implements c.c.a.c.a {
    public static final PlanWeekMapper INSTANCE = new PlanWeekMapper();

    @Override
    public final Object a(Object obj) {
        Integer num = (Integer) obj;
        UserManager userManager = UserManager.INSTANCE;
        i.q.b.g_2.d(num, "it");
        // The trailing 1 is a default-argument mask, so the null first argument takes its default
        // value.
        return UserManager.fetchLiveData$default(userManager, null, new PlanByIdCoroutine(num.intValue(), null), 1);
    }
}
