/*
 * Maps a name string to a LiveData that loads moisture statistics for the report view model's
 * moistureId together with that name. The id is read from the view model on each apply, and a null
 * id or name throws before the request is built.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.GetMoistureStatisticCoroutine;
import app.http.repository.UserManager;

public final class UpdateNameRequest implements Function {
    public final HealthyTargetReportViewModel viewModel;

    public UpdateNameRequest(HealthyTargetReportViewModel healthyTargetReportViewModel) {
        this.viewModel = healthyTargetReportViewModel;
    }

    @Override
    public final Object apply(Object input) {
        HealthyTargetReportViewModel healthyTargetReportViewModel = this.viewModel;
        String name = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetReportViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        // The moisture id comes from the view model's state at call time, not from the input.
        String str = healthyTargetReportViewModel.moistureId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // A new GetMoistureStatisticCoroutine carrying the id and the name is built for each call.
        return UserManager.fetchLiveData$default(repository2, null, new GetMoistureStatisticCoroutine(str, name, null), 1);
    }
}
