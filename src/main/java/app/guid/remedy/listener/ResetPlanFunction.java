/*
 * Maps a Boolean trigger to a repository call that sets the healthy target status, ignoring the
 * trigger's value. One shared instance serves every caller.
 */
package app.guid.remedy.listener;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.SetHealthyTargetStatusCoroutine;

public final class ResetPlanFunction implements Function {
    public static final ResetPlanFunction INSTANCE = new ResetPlanFunction();

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        return UserManager.appendMulti2(UserManager.INSTANCE, null, new SetHealthyTargetStatusCoroutine(null), 1);
    }
}
