/*
 * Maps an Integer to Repository.getPlans, passing the view model's status, which is read on each
 * call, together with that number.
 */
package app.plan.ui;

import app.http.repository.Repository;
import androidx.arch.core.util.Function;

public final class ScheduleDayFetcher implements Function {
    public final PlanManageViewModel viewModel;

    public ScheduleDayFetcher(PlanManageViewModel planManageViewModel) {
        this.viewModel = planManageViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PlanManageViewModel planManageViewModel = this.viewModel;
        // A null input is cast and passed on as null.
        Integer num = (Integer) obj;
        Repository repository = Repository.INSTANCE;
        int status = planManageViewModel.status;
        return Repository.getPlans(repository, status, num, 0, 4);
    }
}
