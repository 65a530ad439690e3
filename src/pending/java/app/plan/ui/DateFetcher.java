package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.PlanStatusByDateCoroutine;
import app.http.repository.UserManager;

/**
 * Maps a date string to a request for plan status on that day.
 */
public final class DateFetcher implements Function {
    public static final DateFetcher INSTANCE = new DateFetcher();

    @Override
    public final Object apply(Object obj) {
        String date = (String) obj;
        return UserManager.request(UserManager.INSTANCE, null, new PlanStatusByDateCoroutine(date, null), 1);
    }
}
