/*
 * Reloads the fragment's scheme list from a result. On success it swaps the view model's schemes,
 * redraws the scheme adapter and returns the list to its top. On failure it toasts the error
 * message.
 */
package app.report.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.report.TestReportFragment;

import app.databinding.TestReportBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import java.util.List;

public final class ReportListObserver implements androidx.lifecycle.Observer {
    public final TestReportFragment fragment;

    public ReportListObserver(TestReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        final TestReportFragment fragment = this.fragment;
        Object it = data;
        Object obj = ResultReader.rawValue(it);
        if (!(obj instanceof kotlin.Result.Failure)) {
            // Clearing first means a success carrying a null list leaves schemes empty instead of
            // stale.
            fragment.getViewModel().schemes.clear();
            List list = (List) ((obj instanceof kotlin.Result.Failure) ? null : obj);
            if (list != null) {
                fragment.getViewModel().schemes.addAll(list);
            }
            // The adapter is told only after schemes holds its final contents, and the scroll to
            // row 0 follows the redraw.
            fragment.getSchemeAdapter().notifyDataSetChanged();
            ((TestReportBinding) fragment.binding).recyclerView.scrollToPosition(0);
            return;
        }
        // Nothing is shown when the failure has no exception or its message is null.
        Throwable error = ResultReader.exceptionOf(it);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
