/*
 * Ignores its input and returns UserManager.request built around an UploadQuestionnairesFunction
 * that carries the owning view model's answers list. The list is read when apply runs, so it holds
 * whatever answers were set before the trigger fired.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.UploadQuestionnairesFunction;

import java.util.List;

public final class SaveAnswersFunction implements Function {
    public final QuestionnaireUploadViewModel owner;

    public SaveAnswersFunction(QuestionnaireUploadViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final Object apply(final Object obj) {
        UserManager repository = UserManager.INSTANCE;
        List<Integer> answers = this.owner.answers;
        return UserManager.request(repository, null, new UploadQuestionnairesFunction(answers, null), 1);
    }
}
