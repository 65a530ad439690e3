/*
 * Maps any String to the device-list LiveData returned by UserManager.getDeviceList; the string is
 * not passed on, and the raw cast to LiveData relies on getDeviceList producing LiveData of Result
 * values.
 */
package app.ui.guid.start;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import kotlin.Result;

public final class GuidStartFunction implements Function<String, LiveData<Result<? extends Object>>> {
    public static final GuidStartFunction INSTANCE = new GuidStartFunction();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<? extends Object>> apply(String str) {
        return (LiveData) UserManager.INSTANCE.getDeviceList();
    }
}
