/*
 * Turns a plan number string into a LiveData for a stop-plan request sent through
 * UserManager.request. The single shared instance keeps no state, and a null plan number throws
 * before any request is built.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.StopHealthyPlanSuspend;

public final class ReportTextRequestFunction implements Function {
    public static final ReportTextRequestFunction instance = new ReportTextRequestFunction();

    @Override
    public final Object apply(Object input) {
        String planNo = (String) input;
        UserManager repository2 = UserManager.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(planNo, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planNo, "no");
        // Each apply builds a new StopHealthyPlanSuspend request holding the plan number.
        return UserManager.request(repository2, null, new StopHealthyPlanSuspend(planNo, null), 1);
    }
}
