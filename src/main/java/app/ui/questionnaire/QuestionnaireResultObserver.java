/*
 * Reacts to the result of uploading questionnaire answers in QuestionnaireActivity. If the body
 * reports finished, it opens PhysiqueActivity with the body's id under REPORT_ID unless skipReport
 * is set, then closes the questionnaire. If the body is not finished it shows a fixed toast. A
 * null body does nothing. A failed result shows its error message as a toast.
 */
package app.ui.questionnaire;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.belveza.box.http.response.UploadQuestionnairesResponse;
import com.belveza.box.ui.questionnaire.PhysiqueActivity;
import com.belveza.box.ui.questionnaire.QuestionnaireActivity;

import app.util3.ResultReader;
import app.util3.ToastUtils;
public final class QuestionnaireResultObserver implements Observer {
    public final QuestionnaireActivity activity;

    public QuestionnaireResultObserver(QuestionnaireActivity questionnaireActivity) {
        this.activity = questionnaireActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionnaireActivity activity = this.activity;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof kotlin.Result.Failure;
        if (!failed) {
            // failed is false in this branch, so the cast always applies to the value unwrapped at
            // the start.
            UploadQuestionnairesResponse.Body body = (UploadQuestionnairesResponse.Body) (failed ? null : value);
            if (body != null) {
                if (body.getFinished()) {
                    // With skipReport set, the questionnaire closes without opening the report
                    // screen.
                    if (!activity.skipReport) {
                        Intent intent = new Intent(activity, PhysiqueActivity.class);
                        intent.putExtra("REPORT_ID", body.getId());
                        activity.startActivity(intent);
                    }
                    // finish runs after startActivity, so the questionnaire closes once the report
                    // has been launched, or at once when it is skipped.
                    activity.finish();
                } else {
                    // Fixed message shown whenever getFinished() returns false.
                    ToastUtils.show("\u4f53\u8d28\u95ee\u5377\u5f02\u5e38:-1::\u672a\u68c0\u6d4b\u5f02\u5e38");
                }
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
