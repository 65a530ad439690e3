/*
 * Maps a Boolean trigger to a repository request that passes the view model's current plan to
 * HealthyPlanTimeFetch, ignoring the trigger's value.
 */
package app.guid.remedy.listener;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.HealthyPlan;

import app.http.repository.HealthyPlanTimeFetch;
import app.http.repository.UserManager;

public final class SyncPlanFunction implements Function {
    public final RemedyPlanViewModel viewModel;

    public SyncPlanFunction(RemedyPlanViewModel planViewModel) {
        this.viewModel = planViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // Because plan is read on each apply, every trigger sees the times that the load observer
        // and the picker have written so far.
        HealthyPlan healthyPlan = this.viewModel.plan;
        return UserManager.appendMulti2(repository2, null, new HealthyPlanTimeFetch(healthyPlan, null), 1);
    }
}
