/*
 * Replaces the view model's tea list with a loaded result and refreshes the search adapter.
 * Failures only toast and leave the previous teas in place.
 */
package app.find.fragment;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import com.belveza.box.ui.find.FindFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubclassObserver implements Observer {
    public final FindFragment fragment;

    public SubclassObserver(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FindFragment findFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(findFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            // Cleared before filling, so a null payload leaves the list empty rather than holding
            // stale teas.
            findFragment.getViewModel().teas.clear();
            List list = (List) ResultReader.valueOf(result);
            if (list != null) {
                findFragment.getViewModel().teas.addAll(list);
            }
            // A full refresh, because the list may have shrunk or been replaced entirely.
            findFragment.getSearchAdapter().notifyDataSetChanged();
            return;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}
