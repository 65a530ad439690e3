/*
 * Sends the constitution schedule: the input string goes with the view model's curTitle and
 * editing values, which are read when apply runs, not when the mapper is built.
 */
package app.physique.test;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;
import app.http.repository.UpdatePhysiqueTimeCoroutine;

public final class ConstitutionSaveMapper implements Function {
    public final ScheduleViewModel state;

    public ConstitutionSaveMapper(ScheduleViewModel state) {
        this.state = state;
    }

    @Override
    public final Object apply(Object it) {
        return Repository.fetchLiveData(Repository.INSTANCE, null,
                new UpdatePhysiqueTimeCoroutine(state.curTitle, (String) it, state.editing, null), 1);
    }
}
