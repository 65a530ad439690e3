/*
 * Requests the next analysis page when the list comes to rest at its end. It does so only if no
 * load is pending and the fragment is visible to the user. The flag and loadType it changes are
 * the same ones the load-more click uses.
 */
package app.water.analysis

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.LogUtil
import com.belveza.box.ui.water.fragment.AnalysisRecordFragment

class AnalysisScrollListener(private val fragment: AnalysisRecordFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtil.d("---newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!fragment.canLoadMore && fragment.isVisibleToUser) {
                (fragment.binding.recyclerView.layoutManager as LinearLayoutManager).run {
                    // A load starts only when the last visible position equals the list size + 1.
                    // For example, with 10 records it takes position 11.
                    val lastVisibleItem: Int = findLastVisibleItemPosition()
                    LogUtil.d("---lastVisibleItem:$lastVisibleItem")
                    // 滑到列表末尾时加载下一页
                    if (lastVisibleItem == fragment.viewModel.moistureList.size + 1) {
                        // Setting the flag before the request stops a second idle event, or a tap,
                        // from asking for another page at the same time.
                        fragment.canLoadMore = true
                        fragment.loadType += 1
                        fragment.viewModel.requestPage(pageNum = fragment.loadType)
                    }
                }
            }
        }
    }
}
