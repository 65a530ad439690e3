/*
 * Ignores its input and uploads the answers list currently held by the QuestionnaireViewModel,
 * wrapped in an UploadQuestionnairesFunction passed to UserManager.request.
 */
package app.ui.questionnaire;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.UploadQuestionnairesFunction;

import java.util.List;

public final class SubmitAnswersAction implements Function {
    public final QuestionnaireViewModel fragment;

    public SubmitAnswersAction(QuestionnaireViewModel questionnaireViewModel) {
        this.fragment = questionnaireViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // The list is read on every call, so later edits to answers are what gets sent; this
        // method passes the reference without copying it.
        List<Integer> answers = this.fragment.answers;
        return UserManager.request(UserManager.INSTANCE, null, new UploadQuestionnairesFunction(answers, null), 1);
    }
}
