/*
 * Observes one page of plans for the plan-manage screen, adds it to the end of the view model's
 * plans list, and decides whether more pages may load. hasMore is set to false on every result. An
 * empty page, or one shorter than 20, ends paging, while a page of 20 or more keeps load-more on.
 * On failure the page counter steps back by one but stays at 1 or above, so the same page can be
 * asked for again.
 */
package app.plan.ui;

import kotlin.collections.CollectionsKt;
import kotlin.Result;
import app.util3.ResultReader;
import com.belveza.box.ui.plan.PlanManageFragment;

import app.databinding.FragmentPlanManageBinding;
import app.http.repository.Repository;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

import java.util.List;

public final class PlanManageListObserver implements Observer<Result<?>> {
    public final PlanManageFragment fragment;

    public PlanManageListObserver(PlanManageFragment planManageFragment) {
        this.fragment = planManageFragment;
    }

    @Override
    public final void onChanged(Result<?> obj) {
        PlanManageFragment planManageFragment = this.fragment;
        Object result = obj;
        planManageFragment.hasMore = false;
        Object value = ResultReader.rawValue(result);
        boolean failed = value instanceof Result.Failure;
        if (!failed) {
            List list = (List) (failed ? null : value);
            // A successful null value is treated as an empty page.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            if (list.isEmpty()) {
                planManageFragment.refreshing = false;
                planManageFragment.getAdapter().setLoadMoreEnabled(false);
            } else {
                // size is taken before addAll so it marks where the new rows start; 20 existing
                // plans plus 15 new ones notifies positions 20 to 34.
                int size = planManageFragment.getViewModel().plans.size();
                planManageFragment.getViewModel().plans.addAll(list);
                int count = list.size();
                Repository repository = Repository.INSTANCE;
                // A page shorter than 20 items is the last one.
                if (count < 20) {
                    planManageFragment.refreshing = false;
                    planManageFragment.getAdapter().setLoadMoreEnabled(false);
                } else {
                    planManageFragment.refreshing = true;
                    planManageFragment.getAdapter().setLoadMoreEnabled(true);
                }
                // A page added to an empty list redraws the whole adapter and scrolls to the top
                // instead of notifying a range.
                if (size == 0) {
                    planManageFragment.getAdapter().notifyDataSetChanged();
                    ((FragmentPlanManageBinding) planManageFragment.binding).recyclerView.scrollToPosition(0);
                } else {
                    planManageFragment.getAdapter().notifyItemRangeInserted(size, list.size());
                }
            }
        } else {
            int page = planManageFragment.page;
            if (page != 1) {
                // For example, a failed page 3 sets page back to 2, while a failed page 1 stays at
                // 1.
                planManageFragment.page = page - 1;
            }
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
