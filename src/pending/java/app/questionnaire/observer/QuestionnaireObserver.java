/*
 * Loads a QuestionnaireFragment's questions from a result and resets its answers. If the value is
 * not an i.e_2.a, both lists are cleared, questions are refilled from the List, one 0 answer is
 * added per question and the QuestionnaireAdapter redraws. Otherwise i.e_2.a(value) supplies a
 * Throwable whose message is shown as a toast.
 */
package app.questionnaire.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.questionnaire.fragment.QuestionnaireFragment;

import java.util.List;

import app.questionnaire.listener.QuestionnaireAdapter;
import app.util3.ToastUtils;

public final class QuestionnaireObserver implements Observer {
    public final QuestionnaireFragment fragment;

    public QuestionnaireObserver(QuestionnaireFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        i.e_2 result = (i.e_2) obj;
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            this.fragment.getViewModel().questions.clear();
            this.fragment.getViewModel().answers.clear();
            Object data = result.a_4;
            List list = (List) (data instanceof i.e_2.a ? null : data);
            if (list != null) {
                this.fragment.getViewModel().questions.addAll(list);
            }
            // Every question starts with an answer of 0
            for (String question : this.fragment.getViewModel().questions) {
                this.fragment.getViewModel().answers.add(Integer.valueOf(0));
            }
            ((QuestionnaireAdapter) this.fragment.adapter.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = i.e_2.a(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
