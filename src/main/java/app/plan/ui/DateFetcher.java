/*
 * Maps a date string to LiveData holding a Result by wrapping the date in a
 * PlanStatusByDateCoroutine and passing it to UserManager.fetchLiveData; the shared INSTANCE holds
 * no state.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.PlanStatusByDateCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;

public final class DateFetcher implements Function<String, LiveData<Result<Object>>> {
    public static final DateFetcher INSTANCE = new DateFetcher();

    @Override
    public final LiveData<Result<Object>> apply(String date) {
        return UserManager.<Object>fetchLiveData(new PlanStatusByDateCoroutine(date));
    }
}
