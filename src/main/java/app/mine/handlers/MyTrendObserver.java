/*
 * Applies one page of trend data to the fragment, with trendType acting as its page counter. Page
 * 1 replaces the view model's items, and later pages are appended and reported as an inserted
 * range. Load-more stays on only after a full page of 20. On failure the counter steps back and
 * the error message is toasted.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import com.belveza.box.ui.mine.MyTrendFragment;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for handling the result of the trend data fetch.
 */
public final class MyTrendObserver implements Observer {
    public final MyTrendFragment fragment;

    public MyTrendObserver(MyTrendFragment myTrendFragment) {
        this.fragment = myTrendFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyTrendFragment fragment = this.fragment;
        Result result = (Result) obj;
        int i = MyTrendFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        // Cleared on every response, success or failure.
        fragment.enabled = false;
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            List iterable = (List) teg;
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
            // An empty or null page turns load-more off and leaves the items untouched, even on
            // page 1.
            if (iterable.isEmpty()) {
                fragment.visible = false;
                fragment.getTrendAdapter().setLoadMoreEnabled(false);
                return;
            }
            if (fragment.trendType == 1) {
                // Clearing first on page 1 makes start below 0, so a refresh begins from an empty
                // list.
                fragment.getViewModel().items.clear();
            }
            int start = fragment.getViewModel().items.size();
            fragment.getViewModel().items.addAll(iterable);
            // With 20 or more rows load-more stays on; 19 rows or fewer end paging.
            if (iterable.size() < 20) {
                fragment.visible = false;
                fragment.getTrendAdapter().setLoadMoreEnabled(false);
            } else {
                fragment.visible = true;
                fragment.getTrendAdapter().setLoadMoreEnabled(true);
            }
            if (fragment.trendType == 1) {
                fragment.getTrendAdapter().notifyDataSetChanged();
                return;
            } else {
                fragment.getTrendAdapter().notifyItemRangeInserted(start, iterable.size());
                return;
            }
        }
        // Decrementing after a failure makes the next load retry the same page; page 1 is never
        // decremented.
        if (fragment.trendType != 1) {
            fragment.trendType--;
        }
        Throwable exceptionOrNull = ResultReader.exceptionOf(result);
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
