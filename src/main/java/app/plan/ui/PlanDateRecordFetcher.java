/*
 * Turns a Boolean trigger into a repository request built with GetPlanItemDetailByDateCoroutine
 * for the view model's current date.
 */
package app.plan.ui;

import app.http.repository.GetPlanItemDetailByDateCoroutine;
import app.http.repository.Repository;
import androidx.arch.core.util.Function;

public final class PlanDateRecordFetcher implements Function {
    public final PlanItemDetailViewModel viewModel;

    public PlanDateRecordFetcher(PlanItemDetailViewModel planItemDetailViewModel) {
        this.viewModel = planItemDetailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PlanItemDetailViewModel planItemDetailViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        Repository repository = Repository.INSTANCE;
        // curDate is read from the view model on every call, so a change to it applies to the next
        // request.
        String date = planItemDetailViewModel.curDate;
        return Repository.request(repository, null, new GetPlanItemDetailByDateCoroutine(date, null), 1);
    }
}
