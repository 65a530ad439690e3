/*
 * Maps any trigger value to a LiveData that loads cup-use statistics for the report view model's
 * date range. The input value plays no part, and startDate and endDate are read when apply runs,
 * so the dates in force at that moment decide the request.
 */
package app.healthy.target.plan;

import androidx.arch.core.util.Function;

import app.http.repository.CupUseStatisticCoroutine;
import app.http.repository.UserManager;

public final class DateRangeRequest implements Function {
    public final HealthyTargetReportViewModel viewModel;

    public DateRangeRequest(HealthyTargetReportViewModel healthyTargetReportViewModel) {
        this.viewModel = healthyTargetReportViewModel;
    }

    @Override
    public final Object apply(Object input) {
        HealthyTargetReportViewModel healthyTargetReportViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetReportViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        String str = healthyTargetReportViewModel.startDate;
        String str2 = healthyTargetReportViewModel.endDate;
        // A null start or end date throws here, so no request is made with a missing bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "startDay");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "endDay");
        // The CupUseStatisticCoroutine carries both dates, and a new one is created for each
        // apply.
        return UserManager.fetchLiveData$default(repository2, null, new CupUseStatisticCoroutine(str, str2, null), 1);
    }
}
