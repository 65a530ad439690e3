/*
 * Shows the date of the newest constitution report when the fetch succeeds, and toasts the error
 * message when it fails.
 */
package app.physique.test;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;

import com.belveza.box.bean.Questionnaire;
import com.belveza.box.http.response.GetNewestReportResponse;
import com.belveza.box.ui.physique.PhysiqueTestManualFragment;

import kotlin.Result;

public final class ConstitutionReportObserver implements Observer<Result> {
    public final PhysiqueTestManualFragment fragment;

    public ConstitutionReportObserver(PhysiqueTestManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result it) {
        Object value = ResultReader.rawValue(it);
        // Kotlin boxes a failed Result as Result.Failure, so any other raw value is the success
        // payload, which is cast here to the report body.
        if (!(value instanceof Result.Failure)) {
            GetNewestReportResponse.Body body = (GetNewestReportResponse.Body) value;
            // A null body, or a report with no constitution, leaves the date text unchanged.
            if (body != null) {
                Questionnaire constitution = body.getConstitution();
                if (constitution != null) {
                    fragment.binding.constitutionDate.setText(constitution.getDate());
                }
            }
        } else {
            Throwable error = ResultReader.exceptionOf(it);
            if (error != null) {
                String msg = error.getMessage();
                // A failure with no exception or no message shows nothing.
                if (msg != null) {
                    ToastUtils.show(msg);
                }
            }
        }
    }
}
