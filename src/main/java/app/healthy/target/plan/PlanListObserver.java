package app.healthy.target.plan;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.target.fragment.HealthyTargetPlanFragment;

import java.util.List;

import app.util3.ToastUtils;
/**
 * Applies one page of plan results to the list, handling the first page, later pages and failures.
 */
public final class PlanListObserver implements Observer {
    public final HealthyTargetPlanFragment fragment;

    public PlanListObserver(HealthyTargetPlanFragment healthyTargetPlanFragment) {
        this.fragment = healthyTargetPlanFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HealthyTargetPlanFragment healthyTargetPlanFragment = this.fragment;
        i.e_2 result = (i.e_2) value;
        int flag = HealthyTargetPlanFragment.DEFAULT_FLAG;
        i.q.b.g_2.e(healthyTargetPlanFragment, "this$0");
        // Reset on every result, success or failure, so the next load-more can be requested.
        healthyTargetPlanFragment.canLoadMore = false;
        i.q.b.g_2.d(result, "it");
        Object resultValue = result.a_4;
        boolean failed = resultValue instanceof i.e_2.a;
        if (!failed) {
            List list = (List) (failed ? null : resultValue);
            if (list == null) {
                // A null success value is treated as an empty list.
                list = i.l.h_2.a_4;
            }
            // An empty page turns off load-more and leaves the current list untouched, even on
            // page 1.
            if (list.isEmpty()) {
                healthyTargetPlanFragment.autoRefresh = false;
                healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(false);
            } else {
                if (healthyTargetPlanFragment.pageIndex == 1) {
                    healthyTargetPlanFragment.getViewModel().planList.clear();
                }
                // The old size is taken before addAll so the inserted range starts at the first
                // new item.
                int size = healthyTargetPlanFragment.getViewModel().planList.size();
                healthyTargetPlanFragment.getViewModel().planList.addAll(list);
                // A page shorter than 20 items is the last one
                if (list.size() < 20) {
                    healthyTargetPlanFragment.autoRefresh = false;
                    healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(false);
                } else {
                    healthyTargetPlanFragment.autoRefresh = true;
                    healthyTargetPlanFragment.getAdapter().setLoadMoreEnabled(true);
                }
                if (healthyTargetPlanFragment.pageIndex == 1) {
                    healthyTargetPlanFragment.getAdapter().notifyDataSetChanged();
                } else {
                    healthyTargetPlanFragment.getAdapter().notifyItemRangeInserted(size, list.size());
                }
            }
        } else {
            // A failed later page rolls pageIndex back so retrying fetches the same page; page 1
            // stays at 1.
            if (healthyTargetPlanFragment.pageIndex != 1) {
                healthyTargetPlanFragment.pageIndex--;
            }
            Throwable error = i.e_2.a(resultValue);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
