/*
 * Maps an Integer to the LiveData from UserManager.fetchPagedRecords, passing the input as the
 * middle argument between fixed values 1 and 20.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import kotlin.Result;

public final class IntegerQuery implements Function<Integer, LiveData<Result<Object>>> {
    public static final IntegerQuery INSTANCE = new IntegerQuery();

    @Override
    public final LiveData<Result<Object>> apply(Integer integer) {
        return UserManager.INSTANCE.fetchPagedRecords(1, integer, 20);
    }
}
