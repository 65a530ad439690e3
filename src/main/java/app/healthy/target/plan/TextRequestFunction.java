/*
 * Turns a plan number string into a LiveData that fetches that plan's details through
 * UserManager.request. The single shared instance holds no state.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.HealthyPlanDetailFetch;
import app.http.repository.UserManager;

public final class TextRequestFunction implements Function {
    public static final TextRequestFunction instance = new TextRequestFunction();

    @Override
    public final Object apply(Object input) {
        String planNo = (String) input;
        UserManager repository2 = UserManager.INSTANCE;
        // A null plan number throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(planNo, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planNo, "no");
        // Each apply builds a new HealthyPlanDetailFetch holding the plan number.
        return UserManager.request(repository2, null, new HealthyPlanDetailFetch(planNo, null), 1);
    }
}
