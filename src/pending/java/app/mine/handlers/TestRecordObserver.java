/*
 * Refills the test record list from a fetched Result. On success it empties the view model's
 * messages, adds the returned list, refreshes the QuestionnaireAdapter and scrolls the recycler
 * view back to the top. On failure it toasts the exception message, if there is one, and leaves
 * the list as it was.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ToastUtils;
import app.databinding.ListPanelCompactBinding;
import app.ui.adapter.QuestionnaireAdapter;

import com.belveza.box.ui.mine.TestRecordFragment;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for handling the result of the test record fetch.
 */
public final class TestRecordObserver implements Observer {
    public final TestRecordFragment fragment;

    public TestRecordObserver(TestRecordFragment testRecordFragment) {
        this.fragment = testRecordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestRecordFragment fragment = this.fragment;
        Result result = (Result) obj;
        int i = TestRecordFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = result.value;
        if (!(teg instanceof Result.Failure)) {
            // Clearing comes before the null check, so a successful null value leaves the list
            // empty rather than unchanged.
            fragment.getViewModel().messages.clear();
            Object body = result.value;
            List list = (List) (!(body instanceof Result.Failure) ? body : null);
            if (list != null) {
                fragment.getViewModel().messages.addAll(list);
            }
            ((QuestionnaireAdapter) fragment.adapter.getValue()).notifyDataSetChanged();
            ViewBinding viewBinding = fragment.binding;
            // Throws if the binding is null; the scroll to position 0 shows the refreshed list
            // from its first row.
            Intrinsics.checkNotNull(viewBinding);
            ((ListPanelCompactBinding) viewBinding).recyclerView.scrollToPosition(0);
            return;
        }
        // The failure path changes no list state and toasts only a non-null message.
        Throwable exceptionOrNull = Result.exceptionOrNull(teg);
        if (exceptionOrNull == null) {
            return;
        }
        String it = exceptionOrNull.getMessage();
        if (it == null) {
            return;
        }
        ToastUtils.show(it);
    }
}
