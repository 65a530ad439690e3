/*
 * Stateless mapper that turns a HealthyPlan into a UserManager request built around
 * SetScheduleFunction. Any input that is not a HealthyPlan makes the cast throw
 * ClassCastException.
 */
package app.mine.handlers;

import com.belveza.box.bean.HealthyPlan;

import app.http.repository.UserManager;
import app.http.repository.SetScheduleFunction;

public final class SavePlanMapper implements c.c.a.c.a {
    public static final SavePlanMapper INSTANCE = new SavePlanMapper();

    @Override
    public final Object a(Object obj) {
        HealthyPlan plan = (HealthyPlan) obj;
        UserManager repository = UserManager.INSTANCE;
        return UserManager.request$default(repository, null, new SetScheduleFunction(plan, null), 1);
    }
}
