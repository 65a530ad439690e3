/*
 * Starts loading the next page when the plan list stops scrolling at its end. On each idle state,
 * it runs only if the fragment's canLoadMore is false and autoRefresh is on. It then compares the
 * last visible position with the plan count. On a match, it sets canLoadMore to true and posts the
 * incremented pageIndex to the view model's page, which drives the next request.
 */
package app.healthy.target.plan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageRecyclerBinding
import com.belveza.box.ui.target.fragment.HealthyTargetPlanFragment

class PlanScrollListener (private val fragment: HealthyTargetPlanFragment) :RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        ErrorLogger.log(newState,"---newState:")
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.canLoadMore &&fragment.autoRefresh){
            val lm=((fragment.binding!! as ImageRecyclerBinding).recyclerView.layoutManager as LinearLayoutManager)
            val lastItem=lm.findLastVisibleItemPosition()
            ErrorLogger.log(lastItem,"---lastVisibleItem:")
            // The plans occupy indices 0 to size-1, so this matches only when the row just after
            // them is visible: with 10 plans, lastItem must be 10.
            if (lastItem == fragment.viewModel.plans.size){
                fragment.canLoadMore =true
                // The prefix increment updates pageIndex before posting it, so a pageIndex of 1
                // posts 2.
                fragment.viewModel.page.value =++fragment.pageIndex
            }
        }
    }

}
