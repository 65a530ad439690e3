package app.report.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.report.TestReportFragment;

import app.databinding.TestReportBinding;
import app.util3.ToastUtils;
import java.util.List;

/**
 * Same flow as the report list observer, but it fills itemList. A non-failure payload always
 * clears the list and scrolls back to the top.
 */
public final class ReportItemsObserver implements v {
    public final TestReportFragment fragment;

    public ReportItemsObserver(TestReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object data) {
        final TestReportFragment fragment = this.fragment;
        i.e_2 it = (i.e_2) data;
        int defaultIndex = TestReportFragment.DEFAULT_INDEX;
        Object obj = it.a_4;
        if (!(obj instanceof i.e_2.a)) {
            fragment.getViewModel().itemList.clear();
            List list = (List) ((obj instanceof i.e_2.a) ? null : obj);
            // A null list leaves itemList empty but still notifies the adapter.
            if (list != null) {
                fragment.getViewModel().itemList.addAll(list);
            }
            fragment.getSchemeAdapter().notifyDataSetChanged();
            ((TestReportBinding) fragment.binding).recyclerView.scrollToPosition(0);
            return;
        }
        Throwable error = i.e_2.a(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
