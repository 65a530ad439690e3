/*
 * Requests the next page of trends when the list settles with its last row in view, but only while
 * the fragment is visible and enabled is false.
 */
package app.mine.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.mine.MyTrendFragment
import app.util3.LogUtil

class MyTrendScrollListener(private val fragment: MyTrendFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtil.d("---newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.enabled && fragment.visible) {
            val llm = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem = llm.findLastVisibleItemPosition()
            LogUtil.d("---lastVisibleItem:$lastVisibleItem")
            if (lastVisibleItem == fragment.viewModel.trends.size) {
                fragment.enabled = true
                // trendType serves as the page number: at 1 it becomes 2, and 2 goes to
                // pageTrigger; enabled, set just above, blocks repeats until it is cleared.
                fragment.viewModel.pageTrigger.value = ++fragment.trendType
            }
        }
    }
}
