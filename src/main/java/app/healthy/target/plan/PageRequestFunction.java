package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.GetHealthyPlanSuspend;
import app.http.repository.UserManager;

/**
 * Maps a page index to the LiveData of a plan list request of 20 items per page; PlanListObserver
 * depends on this size.
 */
public final class PageRequestFunction implements Function {
    public static final PageRequestFunction instance = new PageRequestFunction();

    @Override
    public final Object apply(Object input) {
        Integer page = (Integer) input;
        UserManager repository2 = UserManager.INSTANCE;
        i.q.b.g_2.d(page, "it");
        int intValue = page.intValue();
        return UserManager.fetchLiveData$default(repository2, null, new GetHealthyPlanSuspend(intValue, 20, null), 1);
    }
}
