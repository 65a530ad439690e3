/*
 * Handles the newest-report result. ResultReader unwraps the value first. On success the body's
 * moisture and constitution go into the fragment's view model, and then the report view picked by
 * the navigation args is refreshed. A success with a null body changes nothing, and a failure
 * shows its error message as a toast.
 */
package app.report.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.report.TestReportFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;
public final class ReportInfoObserver implements androidx.lifecycle.Observer {
    public final TestReportFragment fragment;

    public ReportInfoObserver(TestReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        final TestReportFragment fragment = this.fragment;
        Object it = data;
        Object obj = ResultReader.rawValue(it);
        if (!(obj instanceof kotlin.Result.Failure)) {
            GetNewestReportResponse.Body body = (GetNewestReportResponse.Body) ((obj instanceof kotlin.Result.Failure) ? null : obj);
            if (body != null) {
                // Both view-model fields are set before either refresh call, so the chosen view is
                // refreshed only after the new report is in place.
                fragment.getViewModel().moisture = body.getMoisture();
                fragment.getViewModel().questionnaire = body.getConstitution();

                // A type of 1 shows the questionnaire report; any other value, such as 0 or 2,
                // refreshes the moisture rates.
                if (((TestReportFragmentArgs) fragment.args.getValue()).type == 1) {
                    fragment.showQuestionnaireReport();
                } else {
                    fragment.refreshMoistureRates();
                }
            }
            return;
        }
        // A failure without an exception, or with a null message, is dropped and no toast appears.
        Throwable error = ResultReader.exceptionOf(it);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
