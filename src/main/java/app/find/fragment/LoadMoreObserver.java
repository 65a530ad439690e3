/*
 * Appends one page of recommended schemes to the find screen and decides whether more pages can be
 * loaded. It clears the fragment's hasMore flag on every result. On success it appends the items
 * to the view model's schemes and sets needsReload and the adapter's load-more switch from the
 * page size. On failure it steps the page counter back by one, never below 1, and toasts the
 * message.
 */
package app.find.fragment;

import androidx.lifecycle.Observer;

import app.databinding.FindFragmentBinding;
import app.http.repository.UserManager;
import app.util3.ToastUtils;
import com.belveza.box.ui.find.FindFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadMoreObserver implements Observer {
    public final FindFragment fragment;

    public LoadMoreObserver(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FindFragment findFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(findFragment, "this$0");
        findFragment.hasMore = false;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        List list = null;
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            List list2 = (List) ResultReader.valueOf(result);
            if (list2 != null) {
                list = list2;
            } else {
                list = EmptyList.INSTANCE;
            }
            // A null or empty page ends paging at once and leaves the list and adapter untouched.
            if (list.isEmpty()) {
                findFragment.needsReload = false;
                findFragment.getRecommendAdapter().setLoadMoreEnabled(false);
                return;
            }
            // The old size is taken before appending and becomes the insertion start; with 20
            // items held and 20 new, this gives notifyItemRangeInserted(20, 20).
            int size = findFragment.getViewModel().schemes.size();
            findFragment.getViewModel().schemes.addAll(list);
            UserManager repository2 = UserManager.INSTANCE;
            // A page shorter than 20 items is the last one
            if (list.size() < 20) {
                findFragment.needsReload = false;
                findFragment.getRecommendAdapter().setLoadMoreEnabled(false);
            } else {
                findFragment.needsReload = true;
                findFragment.getRecommendAdapter().setLoadMoreEnabled(true);
            }
            // A first page triggers a full refresh and a scroll back to the top instead of a range
            // insert.
            if (size == 0) {
                findFragment.getRecommendAdapter().notifyDataSetChanged();
                FindFragmentBinding findFragmentBinding = (FindFragmentBinding) findFragment.getBinding();
                Intrinsics.checkNotNull(findFragmentBinding);
                findFragmentBinding.recyclerViewRecommend.scrollToPosition(0);
                return;
            }
            findFragment.getRecommendAdapter().notifyItemRangeInserted(size, list.size());
            return;
        }
        int i2 = findFragment.page;
        // Steps the counter back after a failed request, so page 3 becomes 2; page 1 stays at 1.
        if (i2 != 1) {
            findFragment.page = i2 - 1;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}
