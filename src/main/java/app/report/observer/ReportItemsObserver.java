/*
 * Reloads the fragment's tea list from a result. On success it replaces the view model's teas,
 * notifies the scheme adapter and scrolls back to the first row. On failure it shows the error
 * message as a toast.
 */
package app.report.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.report.TestReportFragment;

import app.databinding.TestReportBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import java.util.List;

public final class ReportItemsObserver implements androidx.lifecycle.Observer {
    public final TestReportFragment fragment;

    public ReportItemsObserver(TestReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        final TestReportFragment fragment = this.fragment;
        Object it = data;
        Object obj = ResultReader.rawValue(it);
        if (!(obj instanceof kotlin.Result.Failure)) {
            // Cleared before the null check, so a successful but null result leaves teas empty
            // rather than keeping the old entries.
            fragment.getViewModel().teas.clear();
            List list = (List) ((obj instanceof kotlin.Result.Failure) ? null : obj);
            if (list != null) {
                fragment.getViewModel().teas.addAll(list);
            }
            // Notify comes after the list swap so the adapter draws from the new contents;
            // scrolling to position 0 then brings the first tea into view.
            fragment.getSchemeAdapter().notifyDataSetChanged();
            ((TestReportBinding) fragment.binding).recyclerView.scrollToPosition(0);
            return;
        }
        // An error with a null message shows no toast.
        Throwable error = ResultReader.exceptionOf(it);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
