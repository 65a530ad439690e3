package app.login.verification;

import app.http.repository.GetHealthyTargetStatusCoroutine;
import app.http.repository.Repository2;

/**
 * Ignores the trigger value and always fetches the healthy-target status.
 */
public final class EmptyRequestFunction implements c.c.a.c.a {
    public static final EmptyRequestFunction INSTANCE = new EmptyRequestFunction();

    @Override
    public final Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        return Repository2.fetchLiveData(Repository2.INSTANCE, null, new GetHealthyTargetStatusCoroutine(null), 1);
    }
}
