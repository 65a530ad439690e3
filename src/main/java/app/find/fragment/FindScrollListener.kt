/*
 * Loads the next page of recommended schemes when the list comes to rest at its end. A load only
 * happens when hasMore is false and needsReload is true. hasMore is set true before the request,
 * so later idle events skip loading until it is cleared again.
 */
package app.find.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FindFragmentBinding
import com.belveza.box.ui.find.FindFragment
import app.util3.LogUtil

class FindScrollListener(val fragment: FindFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtil.d("---newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!fragment.hasMore) {
                if (fragment.needsReload) {
                    (fragment.binding!! as FindFragmentBinding).let {
                        val layoutManager = it.recyclerViewRecommend.layoutManager as LinearLayoutManager
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        LogUtil.d("---lastVisibleItem:$lastVisibleItem")
                        // Request the next page once the list end is reached
                        if (lastVisibleItem == fragment.viewModel.schemes.size) {
                            fragment.hasMore = true
                            // Pre-increment: with page 1 this requests page 2 and leaves page at
                            // 2.
                            fragment.viewModel.fetchPage(++fragment.page, fragment.keyword)
                        }
                    }
                }
            }
        }
    }
}
