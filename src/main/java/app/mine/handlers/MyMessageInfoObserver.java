/*
 * Applies one page of the message list to the fragment. On success it appends the rows to the view
 * model's messages, toggles load-more and tells the adapter what changed. On failure it steps the
 * fragment's page number back and toasts the error. It reads and writes the fragment's pageNo,
 * firstLoad and firstLoadMessage.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.http.repository.UserManager;

import com.belveza.box.ui.mine.MyMessageInfoFragment;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for handling the result of the message list fetch.
 */
public final class MyMessageInfoObserver implements Observer {
    public final MyMessageInfoFragment fragment;

    public MyMessageInfoObserver(MyMessageInfoFragment myMessageInfoFragment) {
        this.fragment = myMessageInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyMessageInfoFragment fragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(fragment, "");
        // Cleared before the result is inspected, so it is false after the first response whether
        // it succeeded or failed.
        fragment.firstLoad = false;
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            List iterable = (List) teg;
            // A null success value is treated as an empty page.
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
            // An empty page turns load-more off and leaves the list and adapter untouched.
            if (iterable.isEmpty()) {
                fragment.firstLoadMessage = false;
                fragment.getAdapter().setLoadMoreEnabled(false);
                return;
            }
            // Position where the new rows start, taken before appending; with 20 rows already
            // shown and 20 arriving, rows 20 to 39 are inserted.
            int start = fragment.getViewModel().messages.size();
            fragment.getViewModel().messages.addAll(iterable);
            int size = iterable.size();
            UserManager userManager = UserManager.INSTANCE;
            // A page shorter than 20 rows is taken as the last, so load-more is turned off; a full
            // page of 20 leaves it on.
            if (size < 20) {
                fragment.firstLoadMessage = false;
                fragment.getAdapter().setLoadMoreEnabled(false);
            } else {
                fragment.firstLoadMessage = true;
                fragment.getAdapter().setLoadMoreEnabled(true);
            }
            // Page 1 redraws the whole list, and later pages report only the inserted range.
            if (fragment.pageNo == 1) {
                fragment.getAdapter().notifyDataSetChanged();
                return;
            } else {
                fragment.getAdapter().notifyItemRangeInserted(start, iterable.size());
                return;
            }
        }
        // Stepping back after a failed page keeps the next request on the same page number; page 1
        // stays at 1.
        if (fragment.pageNo != 1) {
            fragment.pageNo--;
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
