package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.PlanStatusByMonthCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;

/**
 * Maps a year-month key to a request for plan status over that month.
 */
public final class YearMonthFetcher implements Function<String, LiveData<Result<Object>>> {
    public static final YearMonthFetcher INSTANCE = new YearMonthFetcher();

    @Override
    public final LiveData<Result<Object>> apply(String yearMonth) {
        return UserManager.<Object>fetchLiveData(new PlanStatusByMonthCoroutine(yearMonth));
    }
}
