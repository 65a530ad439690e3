/*
 * Shared stateless function. Each apply call, whatever its input, creates a new BindCodeCoroutine
 * and returns the LiveData that Repository.fetchLiveData gives for it.
 */
package app.wifi.callback;

import androidx.arch.core.util.Function;

import app.http.repository.BindCodeCoroutine;
import app.http.repository.Repository;
public final class StartBindFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        return Repository.fetchLiveData$default(Repository.INSTANCE, null, new BindCodeCoroutine(null), 1);
    }

    public static final StartBindFunction INSTANCE = new StartBindFunction();

}
