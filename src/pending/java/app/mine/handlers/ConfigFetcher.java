package app.mine.handlers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

/**
 * Maps a trigger to the newest report LiveData.
 */
public final class ConfigFetcher implements Function {
    public static final ConfigFetcher INSTANCE = new ConfigFetcher();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean trigger = (Boolean) obj;
        UserManager userManager = UserManager.INSTANCE;
        return userManager.getNewestReport();
    }
}
