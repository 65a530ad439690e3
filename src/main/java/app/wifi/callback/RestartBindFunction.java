/*
 * Shared stateless function that ignores its input. It passes a new BindCodeCoroutine to
 * Repository.fetchLiveData, with the first argument left to its default, and returns the resulting
 * LiveData.
 */
package app.wifi.callback;

import androidx.arch.core.util.Function;

import app.http.repository.BindCodeCoroutine;
import app.http.repository.Repository;
public final class RestartBindFunction
implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        return Repository.fetchLiveData$default(Repository.INSTANCE, null, new BindCodeCoroutine(null), 1);
    }

    public static final RestartBindFunction INSTANCE = new RestartBindFunction();

}
