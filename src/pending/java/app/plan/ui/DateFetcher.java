package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.PlanStatusByDateCoroutine;
import app.http.repository.Repository2;

/**
 * Maps a date string to a request for plan status on that day.
 */
public final class DateFetcher implements Function {
    public static final DateFetcher INSTANCE = new DateFetcher();

    @Override
    public final Object apply(Object obj) {
        String date = (String) obj;
        return Repository2.request(Repository2.INSTANCE, null, new PlanStatusByDateCoroutine(date, null), 1);
    }
}
