/*
 * Turns one drink number into a request: it puts the number in a list, builds a
 * DeletePlanByIdCoroutine from it and passes that to UserManager.request.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.DeletePlanByIdCoroutine;
import app.http.repository.UserManager;

import java.util.List;

public final class DrinkNoListFetcher implements Function {
    public static final DrinkNoListFetcher INSTANCE = new DrinkNoListFetcher();

    @Override
    public final Object apply(Object obj) {
        String drinkNo = (String) obj;
        // singletonList gives an unmodifiable one-element list, matching the list parameter the
        // coroutine takes.
        List list = java.util.Collections.singletonList(drinkNo);
        return UserManager.request(UserManager.INSTANCE, null, new DeletePlanByIdCoroutine(list, null), 1);
    }
}
