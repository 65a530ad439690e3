/*
 * Replaces the fragment view model's searchResults with the list from each successful result and
 * redraws the search adapter; a failure leaves the results untouched and toasts the error's
 * message when it has one.
 */
package app.tea.observers;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import com.belveza.box.ui.tea.TeaListFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeaCategoryObserver implements Observer {
    public final TeaListFragment fragment;

    public TeaCategoryObserver(TeaListFragment teaListFragment) {
        this.fragment = teaListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        TeaListFragment teaListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object collect_value = ResultReader.rawValue(obj);
        if (!(collect_value instanceof Result.Failure)) {
            // Cleared first, so a success carrying a null list empties the results instead of
            // keeping stale ones.
            teaListFragment.getViewModel().searchResults.clear();
            List list = (List) (collect_value instanceof Result.Failure ? null : collect_value);
            if (list != null) {
                teaListFragment.getViewModel().searchResults.addAll(list);
            }
            // The whole data set is redrawn because the replacement can change every position.
            teaListFragment.getSearchAdapter().notifyDataSetChanged();
            return;
        }
        Throwable error = ResultReader.exceptionOf(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
