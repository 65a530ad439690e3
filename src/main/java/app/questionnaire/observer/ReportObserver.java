/*
 * Fills a QuestionnaireReportFragment from a single Questionnaire result: the description from its
 * constitution object, the date after a fixed prefix, the type, and the chart through updateChart.
 * ResultReader.rawValue separates success from failure, and a failure shows its exception message
 * as a toast.
 */
package app.questionnaire.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Questionnaire;
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireReportFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;

public final class ReportObserver implements Observer {
    public final QuestionnaireReportFragment fragment;

    public ReportObserver(QuestionnaireReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof kotlin.Result.Failure;
        if (!failed) {
            // A null questionnaire on success leaves every view unchanged.
            Questionnaire questionnaire = (Questionnaire) (failed ? null : value);
            if (questionnaire != null) {
                // getConstitution_obj() must not return null here: a null throws
                // NullPointerException before any view has changed.
                this.fragment.binding.tvDescribe.setText(questionnaire.getConstitution_obj().getConstidescribe());
                this.fragment.binding.tvDate.setText("\u66f4\u65b0\u65f6\u95f4\uff1a" + questionnaire.getDate());
                this.fragment.binding.tvType.setText(questionnaire.getType());
                this.fragment.updateChart(questionnaire);
            }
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
