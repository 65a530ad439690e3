/*
 * Turns a Boolean flag into one of two tea recommendation requests, each run through
 * Repository.fetchLiveData.
 */
package app.report.observer;

import app.http.repository.Repository;
import app.http.repository.TeaRecommendContinuation;
import app.http.repository.GetRecommendTeaRequest;

public final class ReportSyncMapper implements androidx.arch.core.util.Function {
    public static final ReportSyncMapper INSTANCE = new ReportSyncMapper();

    @Override
    public final Object apply(Object o) {
        // true selects TeaRecommendContinuation and false GetRecommendTeaRequest; a null flag
        // throws when unboxed.
        Boolean input = (Boolean) o;
        if (input.booleanValue()) {
            return Repository.fetchLiveData(Repository.INSTANCE, null, new TeaRecommendContinuation(null), 1);
        } else {
            return Repository.fetchLiveData(Repository.INSTANCE, null, new GetRecommendTeaRequest(null), 1);
        }
    }
}
