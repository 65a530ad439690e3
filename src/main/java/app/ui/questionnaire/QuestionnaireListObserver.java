/*
 * Observes the questionnaire list result for QuestionnaireActivity. On success it replaces the
 * view model's questions with the received list. It then rebuilds answers with one 0 per question
 * and refreshes the adapter. On failure it shows the error message as a toast when there is one.
 */
package app.ui.questionnaire;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.questionnaire.QuestionnaireActivity;

import app.questionnaire.listener.QuestionnaireAdapter;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import java.util.List;

public final class QuestionnaireListObserver implements Observer {
    public final QuestionnaireActivity activity;

    public QuestionnaireListObserver(QuestionnaireActivity questionnaireActivity) {
        this.activity = questionnaireActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionnaireActivity activity = this.activity;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof kotlin.Result.Failure)) {
            // Both lists are cleared first, so a repeated result replaces the old entries instead
            // of adding to them.
            activity.getViewModel().questions.clear();
            activity.getViewModel().answers.clear();
            Object data = ResultReader.rawValue(result);
            // A null payload leaves questions empty, so answers stays empty too and the adapter
            // shows an empty list.
            List list = (List) (data instanceof kotlin.Result.Failure ? null : data);
            if (list != null) {
                activity.getViewModel().questions.addAll(list);
            }
            // One unanswered entry per question
            for (String question : activity.getViewModel().questions) {
                // Answers end up the same length as questions, so an answer at index i belongs to
                // question i.
                activity.getViewModel().answers.add(Integer.valueOf(0));
            }
            ((QuestionnaireAdapter) activity.adapterDelegate.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
