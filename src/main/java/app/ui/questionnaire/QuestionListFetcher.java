package app.ui.questionnaire;

import androidx.arch.core.util.Function;

import app.http.repository.GetQuestionnairesSuspend;
import app.http.repository.UserManager;

/**
 * Builds the request for the questionnaire list; the input value is ignored.
 */
public final class QuestionListFetcher implements Function {
    public static final QuestionListFetcher INSTANCE = new QuestionListFetcher();

    @Override
    public final Object apply(Object obj) {
        return UserManager.request(UserManager.INSTANCE, null, new GetQuestionnairesSuspend(null), 1);
    }
}
