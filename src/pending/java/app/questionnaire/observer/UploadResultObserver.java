/*
 * Handles the upload result on a QuestionnaireFragment. A successful
 * UploadQuestionnairesResponse.Body whose getFinished() is true navigates to the report screen
 * through the fragment's NavController. An unfinished body shows a fixed toast, and an i.e_2.a
 * value toasts the message of the Throwable from i.e_2.a(value).
 */
package app.questionnaire.observer;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.http.response.UploadQuestionnairesResponse;
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireFragment;

import app.util3.ToastUtils;

public final class UploadResultObserver implements Observer {
    public final QuestionnaireFragment fragment;

    public UploadResultObserver(QuestionnaireFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        i.e_2 result = (i.e_2) obj;
        Object value = result.a_4;
        boolean failed = value instanceof i.e_2.a;
        if (!failed) {
            UploadQuestionnairesResponse.Body body = (UploadQuestionnairesResponse.Body) (failed ? null : value);
            // A null body does nothing: there is no navigation and no toast.
            if (body != null) {
                if (body.getFinished()) {
                    // findNavController needs the fragment to be inside a navigation host, or it
                    // throws IllegalStateException.
                    NavController controller = NavHostFragment.findNavController(this.fragment);
                    controller.navigate(R.id.action_questionnaire_to_questionnaire_report, null);
                } else {
                    ToastUtils.show("\u4f53\u8d28\u95ee\u5377\u5f02\u5e38:-1::\u672a\u68c0\u6d4b\u5f02\u5e38");
                }
            }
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
