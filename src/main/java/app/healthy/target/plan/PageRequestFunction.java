/*
 * Turns a page number into a LiveData request for one page of healthy plans, 20 plans per page.
 * The single shared instance holds no state, so any caller can use it directly or through
 * getHealthyPlan, which just casts the result of apply.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.GetHealthyPlanSuspend;
import app.http.repository.UserManager;

public final class PageRequestFunction implements Function {
    public static final PageRequestFunction instance = new PageRequestFunction();

    /** The instance and its request, in the form PlanViewModel calls them. */
    public static PageRequestFunction getInstance() {
        return instance;
    }

    /**
     * Returns the same LiveData that apply builds for this page.
     */
    public final LiveData getHealthyPlan(Integer page) {
        return (LiveData) apply(page);
    }

    @Override
    public final Object apply(Object input) {
        Integer page = (Integer) input;
        UserManager repository2 = UserManager.INSTANCE;
        // A null page throws here before the request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(page, "it");
        int intValue = page.intValue();
        // The page size of 20 must match the length test in PlanListObserver, which treats a page
        // of fewer than 20 plans as the last one.
        return UserManager.request(repository2, null, new GetHealthyPlanSuspend(intValue, 20, null), 1);
    }
}
