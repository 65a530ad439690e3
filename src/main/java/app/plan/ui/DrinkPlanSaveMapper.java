/*
 * Maps a date string to a LiveData of Result by starting a PlanDetailByDateCoroutine through
 * UserManager.fetchLiveData$default. The coroutine receives the view model's current _planId value
 * as the drink number and the incoming string as the date.
 */
package app.plan.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import app.http.repository.PlanDetailByDateCoroutine;
import app.http.repository.UserManager;

public final class DrinkPlanSaveMapper implements Function1<String, LiveData<Result<Object>>> {
    public final PlanDetailViewModel viewModel;

    public DrinkPlanSaveMapper(PlanDetailViewModel planDetailViewModel) {
        this.viewModel = planDetailViewModel;
    }

    @Override
    public final LiveData<Result<Object>> invoke(String obj) {
        PlanDetailViewModel planDetailViewModel = this.viewModel;
        String date = (String) obj;
        Intrinsics.checkNotNullParameter(planDetailViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        Object planId = planDetailViewModel._planId.getValue();
        // The plan id must be set in _planId before any date arrives; a null value throws here
        // instead of starting a request.
        Intrinsics.checkNotNull(planId);
        Intrinsics.checkNotNullExpressionValue(planId, "_planId.value!!");
        String drinkNo = (String) planId;
        Intrinsics.checkNotNullExpressionValue(date, "it");
        Intrinsics.checkNotNullParameter(drinkNo, "drinkNo");
        Intrinsics.checkNotNullParameter(date, "date");
        // A new LiveData is created on every call, so each emitted date starts its own fetch.
        return (LiveData) UserManager.fetchLiveData$default(repository2, null, new PlanDetailByDateCoroutine(drinkNo, date, null), 1);
    }
}
