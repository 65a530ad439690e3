package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.HealthyPlanDetailFetch;
import app.http.repository.UserManager;

/**
 * Maps a plan number to the LiveData of a HealthyPlanDetailFetch request; the input is cast to
 * String.
 */
public final class TextRequestFunction implements Function {
    public static final TextRequestFunction instance = new TextRequestFunction();

    @Override
    public final Object apply(Object input) {
        String planNo = (String) input;
        UserManager repository2 = UserManager.INSTANCE;
        i.q.b.g_2.d(planNo, "it");
        i.q.b.g_2.e(planNo, "no");
        return UserManager.fetchLiveData$default(repository2, null, new HealthyPlanDetailFetch(planNo, null), 1);
    }
}
