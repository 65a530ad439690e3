package app.guid.remedy.listener;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;
import app.http.repository.SetHealthyTargetStatusCoroutine;

/**
 * Maps a trigger to a repository call that sets the healthy target status; the trigger value is
 * ignored.
 */
public final class ResetPlanFunction implements Function {
    public static final ResetPlanFunction INSTANCE = new ResetPlanFunction();

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        return Repository2.appendMulti2(Repository2.INSTANCE, null, new SetHealthyTargetStatusCoroutine(null), 1);
    }
}
