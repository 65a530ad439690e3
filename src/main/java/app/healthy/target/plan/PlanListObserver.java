/*
 * Applies one page of plans to the plan list screen and keeps its paging state consistent. Page 1
 * replaces the view model's plan list, while later pages append to it. The page length decides
 * whether load-more stays enabled, and a failed load steps pageIndex back so the same page can be
 * requested again.
 */
package app.healthy.target.plan;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.target.fragment.HealthyTargetPlanFragment;

import java.util.List;

import app.util3.ToastUtils;
public final class PlanListObserver implements Observer {
    public final HealthyTargetPlanFragment fragment;

    public PlanListObserver(HealthyTargetPlanFragment healthyTargetPlanFragment) {
        this.fragment = healthyTargetPlanFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HealthyTargetPlanFragment healthyTargetPlanFragment = this.fragment;
        Object result = value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetPlanFragment, "this$0");
        // canLoadMore is reset on every result, whether it succeeded or failed, before the outcome
        // is examined.
        healthyTargetPlanFragment.canLoadMore = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
        Object resultValue = app.util3.ResultReader.rawValue(result);
        boolean failed = resultValue instanceof kotlin.Result.Failure;
        if (!failed) {
            List list = (List) (failed ? null : resultValue);
            if (list == null) {
                // A null list is handled as an empty page.
                list = java.util.Collections.emptyList();
            }
            // An empty page turns off load-more; on page 1 it also clears the current list.
            if (list.isEmpty()) {
                healthyTargetPlanFragment.autoRefresh = false;
                healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(false);
                if (healthyTargetPlanFragment.pageIndex == 1) {
                    healthyTargetPlanFragment.getViewModel().plans.clear();
                    healthyTargetPlanFragment.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Page 1 replaces the list, which drops the plans from any earlier refresh.
                if (healthyTargetPlanFragment.pageIndex == 1) {
                    healthyTargetPlanFragment.getViewModel().plans.clear();
                }
                // The old size is captured before addAll so that it marks where the new rows
                // start. For example, 20 existing plans plus 20 from page 2 give
                // notifyItemRangeInserted(20, 20).
                int size = healthyTargetPlanFragment.getViewModel().plans.size();
                healthyTargetPlanFragment.getViewModel().plans.addAll(list);
                // A page shorter than 20 items is the last one
                if (list.size() < 20) {
                    healthyTargetPlanFragment.autoRefresh = false;
                    healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(false);
                } else {
                    // A full page of 20 may have more after it, so load-more stays on.
                    healthyTargetPlanFragment.autoRefresh = true;
                    healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(true);
                }
                // On page 1 the whole list was replaced, so a full redraw is needed instead of a
                // range insert.
                if (healthyTargetPlanFragment.pageIndex == 1) {
                    healthyTargetPlanFragment.getAdapter().notifyDataSetChanged();
                } else {
                    healthyTargetPlanFragment.getAdapter().notifyItemRangeInserted(size, list.size());
                }
            }
        } else {
            // A failed later page undoes the page increment, so for example pageIndex 3 becomes 2
            // and the next load-more asks for page 3 again. Page 1 is never lowered below 1.
            if (healthyTargetPlanFragment.pageIndex != 1) {
                healthyTargetPlanFragment.pageIndex--;
            }
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
