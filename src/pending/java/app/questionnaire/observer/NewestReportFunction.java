/*
 * Ignores its input and returns UserManager.request on the shared UserManager, built around a new
 * GetQuestionnairesSuspend, so each trigger builds a new request object.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.GetQuestionnairesSuspend;
import app.http.repository.UserManager;

public final class NewestReportFunction implements Function {
    public static final NewestReportFunction INSTANCE = new NewestReportFunction();

    @Override
    public final Object apply(final Object obj) {
        return UserManager.request(UserManager.INSTANCE, null, new GetQuestionnairesSuspend(null), 1);
    }
}
