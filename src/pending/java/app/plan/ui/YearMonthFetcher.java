package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.PlanStatusByMonthCoroutine;
import app.http.repository.Repository2;

/**
 * Maps a year-month key to a request for plan status over that month.
 */
public final class YearMonthFetcher implements Function {
    public static final YearMonthFetcher INSTANCE = new YearMonthFetcher();

    @Override
    public final Object apply(Object obj) {
        String yearMonth = (String) obj;
        return Repository2.request(Repository2.INSTANCE, null, new PlanStatusByMonthCoroutine(yearMonth, null), 1);
    }
}
