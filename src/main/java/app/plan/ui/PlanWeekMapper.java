/*
 * Maps an integer to a LiveData result by wrapping it in PlanByIdCoroutine and passing that to
 * UserManager.fetchLiveData. One stateless INSTANCE is shared across all calls.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.PlanByIdCoroutine;
import app.http.repository.UserManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class PlanWeekMapper implements Function<Integer, LiveData<Result<Object>>> {
    public static final PlanWeekMapper INSTANCE = new PlanWeekMapper();

    @Override
    public final LiveData<Result<Object>> apply(Integer num) {
        // A null Integer fails here, before unboxing and before any request starts.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // fetchLiveData runs the request on its default context.
        return UserManager.fetchLiveData(new PlanByIdCoroutine(num.intValue()));
    }
}
