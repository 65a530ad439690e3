/*
 * Maps a report id to the value UserManager.request returns for a new
 * GetQuestionnaireReportByIdContinuation built for that id; the shared INSTANCE holds no state.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.GetQuestionnaireReportByIdContinuation;
import app.http.repository.UserManager;

public final class ByIdFetchFunction implements Function {
    public static final ByIdFetchFunction INSTANCE = new ByIdFetchFunction();

    @Override
    public final Object apply(final Object obj) {
        // The input must be a String, or this cast throws ClassCastException.
        String id = (String) obj;
        UserManager repository = UserManager.INSTANCE;
        return UserManager.request(repository, null, new GetQuestionnaireReportByIdContinuation(id, null), 1);
    }
}
