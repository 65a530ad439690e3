/*
 * Ignores its Boolean input and always returns UserManager's user schedule LiveData, so each new
 * value only causes the schedule to be requested again.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import kotlin.Result;

public final class ToggleStateMapper implements Function<Boolean, LiveData<Result<Object>>> {
    public static final ToggleStateMapper INSTANCE = new ToggleStateMapper();

    @Override
    public final LiveData<Result<Object>> apply(Boolean bool) {
        return (LiveData) UserManager.INSTANCE.getUserSchedule();
    }
}
