/*
 * On an idle stop at the last plan, marks a page as pending and asks the view model for the next
 * page number.
 */
package app.plan.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.plan.PlanManageFragment

/**
 * Asks for plan manage's next page when scrolling stops at the end of the list: hasMore is true while a page is on
 * its way (PlanManageListObserver clears it), refreshing false once the last page came.
 */
class PlanManageLoadMoreListener(private val fragment: PlanManageFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.hasMore || !fragment.refreshing) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Passes when the last plan is visible, for example position 9 of 10 plans. With no plans
        // both sides are -1 (NO_POSITION), so the check passes as well.
        if (layoutManager.findLastVisibleItemPosition() >= fragment.viewModel.plans.size - 1) {
            fragment.hasMore = true
            fragment.viewModel.setPage(++fragment.page)
        }
    }
}
