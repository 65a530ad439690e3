package app.plan.ui;

import app.http.repository.PlanDetailByDateCoroutine;
import app.http.repository.UserManager;

/**
 * Maps a selected date to a live fetch of that day's plan detail for the current plan id.
 */
public final class DrinkPlanSaveMapper implements c.c.a.c.a {
    public final PlanDetailViewModel viewModel;

    public DrinkPlanSaveMapper(PlanDetailViewModel planDetailViewModel) {
        this.viewModel = planDetailViewModel;
    }

    @Override
    public final Object a(Object obj) {
        PlanDetailViewModel planDetailViewModel = this.viewModel;
        String date = (String) obj;
        i.q.b.g_2.e(planDetailViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        // The plan id must already be set. A null id fails here before any request starts.
        Object planId = planDetailViewModel._planId.d();
        i.q.b.g_2.c(planId);
        i.q.b.g_2.d(planId, "_planId.value!!");
        String drinkNo = (String) planId;
        i.q.b.g_2.d(date, "it");
        i.q.b.g_2.e(drinkNo, "drinkNo");
        i.q.b.g_2.e(date, "date");
        // The trailing 1 lets the default fill in the omitted first argument.
        return UserManager.fetchLiveData$default(repository2, null, new PlanDetailByDateCoroutine(drinkNo, date, null), 1);
    }
}
