/*
 * Maps a Boolean flag to a recommended-scheme request run through Repository.fetchLiveData: true
 * picks the moisture-based request and false the physique-based one.
 */
package app.report.observer;

import app.http.repository.GetRecommendSchemeByMoistureCoroutine;
import app.http.repository.GetRecommendSchemeByPhysiqueCoroutine;
import app.http.repository.Repository;

public final class ReportDialogMapper implements androidx.arch.core.util.Function {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ReportDialogMapper INSTANCE = new ReportDialogMapper();

    @Override
    public final Object apply(Object o) {
        // The input must be a non-null Boolean; a null would throw when booleanValue unboxes it.
        Boolean input = (Boolean) o;
        if (input.booleanValue()) {
            return Repository.fetchLiveData(Repository.INSTANCE, null, new GetRecommendSchemeByMoistureCoroutine(null), 1);
        } else {
            return Repository.fetchLiveData(Repository.INSTANCE, null, new GetRecommendSchemeByPhysiqueCoroutine(null), 1);
        }
    }
}
