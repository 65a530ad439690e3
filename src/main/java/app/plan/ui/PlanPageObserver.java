/*
 * Handles one page of recommended plans, using the fragment's selectedIndex as the page number.
 * Page 1 replaces preparePlans and scrolls the list to the top, while later pages append and
 * notify only the inserted range. Paging is switched off through refreshEnabled and the footer
 * when a page is empty or has fewer than 20 items. On failure the page number is rolled back by
 * one, unless it is 1, and the message is toasted.
 */
package app.plan.ui;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.PlanFragmentBinding;
import app.http.repository.UserManager;
import app.util3.ToastUtils;
import com.belveza.box.ui.plan.PlanFragment;

import java.util.List;

public final class PlanPageObserver implements Observer {
    public final PlanFragment fragment;

    public PlanPageObserver(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanFragment planFragment = this.fragment;
        Result result = (Result) obj;
        int initialPosition = PlanFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(planFragment, "this$0");
        // Cleared for every result, success or failure, before anything else.
        planFragment.autoScrollEnabled = false;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            List list = (List) value;
            // A null list is handled like an empty page.
            if (list == null) {
                list = java.util.Collections.emptyList();
            }
            if (list.isEmpty()) {
                planFragment.refreshEnabled = false;
                planFragment.getRecommendAdapter().setFooterShown(false);
                return;
            }
            // Page 1 drops previously loaded plans before adding the new ones.
            if (planFragment.selectedIndex == 1) {
                planFragment.getViewModel().preparePlans.clear();
            }
            // Taken before addAll: the adapter position where the new rows start counts both
            // prepared and working plans. For example, 3 working and 20 prepared plans plus a page
            // of 20 gives notifyItemRangeInserted(23, 20).
            int size = planFragment.getViewModel().preparePlans.size() + planFragment.getViewModel().workingPlans.size();
            planFragment.getViewModel().preparePlans.addAll(list);
            UserManager repository = UserManager.INSTANCE;
            // A full page of 20 means more may follow, so the footer stays shown and refreshing
            // stays enabled.
            if (list.size() < 20) {
                planFragment.refreshEnabled = false;
                planFragment.getRecommendAdapter().setFooterShown(false);
            } else {
                planFragment.refreshEnabled = true;
                planFragment.getRecommendAdapter().setFooterShown(true);
            }
            if (planFragment.selectedIndex == 1) {
                planFragment.getRecommendAdapter().notifyDataSetChanged();
                ViewBinding viewBinding = planFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                ((PlanFragmentBinding) viewBinding).recyclerViewRecommend.scrollToPosition(0);
                return;
            }
            planFragment.getRecommendAdapter().notifyItemRangeInserted(size, list.size());
            return;
        }
        // Rolling back makes the next load request the same page again. Page 1 is never
        // decremented below 1.
        int page = planFragment.selectedIndex;
        if (page != 1) {
            planFragment.selectedIndex = page - 1;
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
