/*
 * Ignores the Boolean trigger and returns UserManager's newest-report LiveData, so every trigger
 * value maps to whatever getNewestReport returns at call time.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;

import kotlin.Result;

/**
 * Maps a trigger to the newest report LiveData.
 */
public final class ConfigFetcher implements Function<Boolean, LiveData<Result<Object>>> {
    public static final ConfigFetcher INSTANCE = new ConfigFetcher();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Boolean trigger) {
        UserManager userManager = UserManager.INSTANCE;
        // The raw cast gives the returned LiveData the declared Result type without any check.
        return (LiveData) userManager.getNewestReport();
    }
}
