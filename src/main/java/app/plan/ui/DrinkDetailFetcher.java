/*
 * Turns a drink number into a request by wrapping it in a GetPlanDetailCoroutine and passing it to
 * UserManager.request.
 */
package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.GetPlanDetailCoroutine;
import app.http.repository.UserManager;

public final class DrinkDetailFetcher implements Function {
    public static final DrinkDetailFetcher INSTANCE = new DrinkDetailFetcher();

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a String throws ClassCastException here.
        String drinkNo = (String) obj;
        return UserManager.request(UserManager.INSTANCE, null, new GetPlanDetailCoroutine(drinkNo, null), 1);
    }
}
