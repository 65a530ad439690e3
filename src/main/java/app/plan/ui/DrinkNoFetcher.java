/*
 * Maps a list to the result of Repository.request, built around a DeletePlanByIdCoroutine holding
 * that list; the shared INSTANCE keeps no state between calls.
 */
package app.plan.ui;

import app.http.repository.DeletePlanByIdCoroutine;
import app.http.repository.Repository;
import androidx.arch.core.util.Function;

import java.util.List;

public final class DrinkNoFetcher implements Function {
    public static final DrinkNoFetcher INSTANCE = new DrinkNoFetcher();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Repository repository = Repository.INSTANCE;
        return Repository.request(repository, null, new DeletePlanByIdCoroutine(list, null), 1);
    }
}
