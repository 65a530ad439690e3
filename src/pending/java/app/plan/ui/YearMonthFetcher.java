package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.PlanStatusByMonthCoroutine;
import app.http.repository.UserManager;

/**
 * Maps a year-month key to a request for plan status over that month.
 */
public final class YearMonthFetcher implements Function {
    public static final YearMonthFetcher INSTANCE = new YearMonthFetcher();

    @Override
    public final Object apply(Object obj) {
        String yearMonth = (String) obj;
        return UserManager.request(UserManager.INSTANCE, null, new PlanStatusByMonthCoroutine(yearMonth, null), 1);
    }
}
