package app.report.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.report.TestReportFragment;

import app.databinding.TestReportBinding;
import app.util3.ToastUtils;
import java.util.List;

/**
 * Observer for a result whose payload is either a list of reports or a failure marker of type
 * i.e_2.a. A list replaces the view model's reportList.
 */
public final class ReportListObserver implements v {
    public final TestReportFragment fragment;

    public ReportListObserver(TestReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object data) {
        final TestReportFragment fragment = this.fragment;
        i.e_2 it = (i.e_2) data;
        int defaultIndex = TestReportFragment.DEFAULT_INDEX;
        Object obj = it.a_4;
        // A non-failure payload clears the old list first, so a null payload still leaves the list
        // empty and refreshes the view.
        if (!(obj instanceof i.e_2.a)) {
            fragment.getViewModel().reportList.clear();
            List list = (List) ((obj instanceof i.e_2.a) ? null : obj);
            if (list != null) {
                fragment.getViewModel().reportList.addAll(list);
            }
            fragment.getSchemeAdapter().notifyDataSetChanged();
            ((TestReportBinding) fragment.binding).recyclerView.scrollToPosition(0);
            return;
        }
        Throwable error = i.e_2.a(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                // A failure shows a toast only when the error has a non-null message, and the list
                // stays as it was.
                ToastUtils.show(message);
            }
        }
    }
}
