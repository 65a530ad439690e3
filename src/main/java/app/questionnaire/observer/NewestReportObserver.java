/*
 * Shows the newest report on a QuestionnaireReportFragment when a result arrives.
 * ResultReader.rawValue unwraps the result; a successful GetNewestReportResponse.Body with a
 * constitution fills the description, date and type views and redraws the chart, while a failure
 * shows its exception message as a toast.
 */
package app.questionnaire.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Questionnaire;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireReportFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;

public final class NewestReportObserver implements Observer {
    public final QuestionnaireReportFragment fragment;

    public NewestReportObserver(QuestionnaireReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof kotlin.Result.Failure;
        if (!failed) {
            // This branch runs only on success, so the failed test here always picks the value; a
            // null body skips every view update.
            GetNewestReportResponse.Body body = (GetNewestReportResponse.Body) (failed ? null : value);
            if (body != null) {
                body.getMoisture();
                Questionnaire constitution = body.getConstitution();
                // Without a constitution nothing changes, so the previous values stay on screen.
                if (constitution != null) {
                    this.fragment.binding.tvDescribe.setText(constitution.getConstitution_obj().getConstidescribe());
                    this.fragment.binding.tvDate.setText("\u66f4\u65b0\u65f6\u95f4\uff1a" + constitution.getDate());
                    this.fragment.binding.tvType.setText(constitution.getType());
                    this.fragment.updateChart(constitution);
                }
            }
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            // A failure with no exception or no message is dropped without any toast.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
