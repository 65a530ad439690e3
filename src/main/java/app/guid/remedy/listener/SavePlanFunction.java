/*
 * Maps a Boolean trigger to a repository call that uploads the view model's healthy plan, ignoring
 * the trigger's value.
 */
package app.guid.remedy.listener;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.HealthyPlan;

import app.http.repository.UserManager;
import app.http.repository.UploadHealthyPlanCoroutine;

public final class SavePlanFunction implements Function {
    public final RemedyPlanViewModel viewModel;

    public SavePlanFunction(RemedyPlanViewModel planViewModel) {
        this.viewModel = planViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // The plan is read when apply runs, not when the function is built. Edits the picker made
        // before the trigger are therefore included.
        HealthyPlan healthyPlan = this.viewModel.plan;
        return UserManager.appendMulti2(repository2, null, new UploadHealthyPlanCoroutine(healthyPlan, null), 1);
    }
}
