package app.plan.ui;

import app.databinding.PlanFragmentBinding;
import app.http.repository.UserManager;
import app.util3.ToastUtils;
import com.belveza.box.ui.plan.PlanFragment;

import java.util.List;

/**
 * Handles one page of recommended plans. selectedIndex works as the page number, where 1 means the
 * first page.
 */
public final class PlanPageObserver implements c.n.v {
    public final PlanFragment fragment;

    public PlanPageObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanFragment planFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int initialPosition = PlanFragment.INITIAL_POSITION;
        i.q.b.g_2.e(planFragment, "this$0");
        // The auto scroll flag is reset on every result, before the success or failure branch.
        planFragment.autoScrollEnabled = false;
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            List list = (List) (value instanceof i.e_2.a ? null : value);
            if (list == null) {
                list = i.l.h_2.a_4;
            }
            // An empty page turns off paging and leaves the existing items untouched.
            if (list.isEmpty()) {
                planFragment.refreshEnabled = false;
                planFragment.getRecommendAdapter().setEnableLoadMore(false);
                return;
            }
            if (planFragment.selectedIndex == 1) {
                planFragment.getViewModel().preparePlans.clear();
            }
            // The insert position is computed before adding the new items. For example, 20 prepare
            // plans plus 3 working plans give an insert position of 23.
            int size = planFragment.getViewModel().preparePlans.size() + planFragment.getViewModel().workingPlans.size();
            planFragment.getViewModel().preparePlans.addAll(list);
            UserManager repository = UserManager.INSTANCE;
            // A page with fewer than 20 items is treated as the last page.
            if (list.size() < 20) {
                planFragment.refreshEnabled = false;
                planFragment.getRecommendAdapter().setEnableLoadMore(false);
            } else {
                planFragment.refreshEnabled = true;
                planFragment.getRecommendAdapter().setEnableLoadMore(true);
            }
            if (planFragment.selectedIndex == 1) {
                planFragment.getRecommendAdapter().notifyDataSetChanged();
                c.x.a viewBinding = planFragment.binding;
                i.q.b.g_2.c(viewBinding);
                ((PlanFragmentBinding) viewBinding).recyclerView.scrollToPosition(0);
                return;
            }
            planFragment.getRecommendAdapter().notifyItemRangeInserted(size, list.size());
            return;
        }
        // On failure the page number is rolled back so the next load retries the same page. Page 1
        // is never decremented.
        int page = planFragment.selectedIndex;
        if (page != 1) {
            planFragment.selectedIndex = page - 1;
        }
        Throwable error = i.e_2.a(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
