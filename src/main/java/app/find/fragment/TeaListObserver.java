/*
 * Takes a loaded list of tea names and starts scheme paging for the first one. On success it
 * replaces teaNames. When the list is not empty it resets the fragment's paging state to page 1,
 * makes the first name the keyword, clears the schemes and requests that page. Failures only
 * toast.
 */
package app.find.fragment;

import androidx.lifecycle.Observer;

import app.ui.scheme.SchemeAdapter;
import app.util3.ToastUtils;
import com.belveza.box.ui.find.FindFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeaListObserver implements Observer {
    public final FindFragment fragment;

    public TeaListObserver(FindFragment fragment) {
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
            findFragment.getViewModel().teaNames.clear();
            List<String> list = (List) ResultReader.valueOf(result);
            // A null payload skips the reset and the fetch, so the old schemes stay on screen.
            if (list != null) {
                findFragment.getViewModel().teaNames.addAll(list);
                if (!findFragment.getViewModel().teaNames.isEmpty()) {
                    // Paging state is reset before the fetch, so the page that comes back through
                    // LoadMoreObserver starts from size 0 and triggers a full refresh and a scroll
                    // to the top.
                    findFragment.page = 1;
                    findFragment.hasMore = true;
                    findFragment.needsReload = true;
                    findFragment.keyword = findFragment.getViewModel().teaNames.get(0);
                    findFragment.getViewModel().schemes.clear();
                    // Refreshed right after clearing, so the old schemes disappear while the first
                    // page loads.
                    findFragment.getRecommendAdapter().notifyDataSetChanged();
                    findFragment.getViewModel().fetchPage(findFragment.page, findFragment.keyword);
                }
            }
            // The effect adapter's selection resets to the first name on every success, even an
            // empty one.
            SchemeAdapter effectAdapter = findFragment.getEffectAdapter();
            effectAdapter.selectedPosition = 0;
            effectAdapter.notifyDataSetChanged();
            return;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}
