package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

/**
 * Ignores the trigger's value; every emission, true or false, starts a new common-tea fetch.
 */
public final class TeaFetchMapper implements Function {
    /** Shared instance. */
    public static final TeaFetchMapper instance = new TeaFetchMapper();

    /** @param obj Boolean, not used.
     * @return {@link app.http.repository.UserManager#getCommonTea()}. */
    @Override
    public final Object apply(Object obj) {
        // The cast only checks the type; the value is never read.
        Boolean it = (Boolean) obj;
        return UserManager.INSTANCE.getCommonTea();
    }
}
