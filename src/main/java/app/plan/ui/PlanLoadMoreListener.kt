/*
 * Scroll listener for the Plan tab list. On each idle stop it checks the fragment's paging flags
 * and the last visible row, then moves the view model's page forward by one.
 */
package app.plan.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.plan.PlanFragment

/**
 * Loads the next page of the Plan tab's list when scrolling stops with the loading row in view.
 * selectedIndex is the page number; autoScrollEnabled is true while a page is on its way
 * (PlanPageObserver clears it) and refreshEnabled is false once the last page came.
 */
class PlanLoadMoreListener(private val fragment: PlanFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.autoScrollEnabled && fragment.refreshEnabled) {
            // The list must use a LinearLayoutManager, because any other manager makes this cast
            // throw.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val viewModel = fragment.viewModel
            // The loading row sits right after the working and prepare plans.
            if (layoutManager.findLastVisibleItemPosition() >= viewModel.workingPlans.size + viewModel.preparePlans.size) {
                // Set before the page change so further idle events cannot ask for the same page.
                fragment.autoScrollEnabled = true
                // The increment comes first, so with selectedIndex 1 the page becomes 2 and the
                // fragment keeps 2 as its new number.
                viewModel.page.value = ++fragment.selectedIndex
            }
        }
    }
}
