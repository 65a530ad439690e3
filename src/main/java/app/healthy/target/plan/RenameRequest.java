/*
 * Maps a name string to a LiveData that loads physique statistics for the report view model's
 * physiqueId together with that name. The id is read from the view model each time apply runs, and
 * both the id and the name must be non-null or the checks throw before any request is built.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.PhysiqueStatisticByIdCoroutine;
import app.http.repository.UserManager;

public final class RenameRequest implements Function {
    public final HealthyTargetReportViewModel viewModel;

    public RenameRequest(HealthyTargetReportViewModel healthyTargetReportViewModel) {
        this.viewModel = healthyTargetReportViewModel;
    }

    @Override
    public final Object apply(Object input) {
        HealthyTargetReportViewModel healthyTargetReportViewModel = this.viewModel;
        String name = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetReportViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        // The id comes from the view model's state when apply runs, not from the input value.
        String str = healthyTargetReportViewModel.physiqueId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // A new PhysiqueStatisticByIdCoroutine is created per call, holding the id and the name.
        return UserManager.fetchLiveData$default(repository2, null, new PhysiqueStatisticByIdCoroutine(str, name, null), 1);
    }
}
