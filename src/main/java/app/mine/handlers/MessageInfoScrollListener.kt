/*
 * Loads the next page of messages when the list settles with its last row in view; firstLoad is
 * set before loadPage, so further idle scrolls do nothing until the fragment clears it.
 */
package app.mine.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.mine.MyMessageInfoFragment
import app.util3.LogUtil

class MessageInfoScrollListener(private val infoFragment: MyMessageInfoFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtil.d("---newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !infoFragment.firstLoad && infoFragment.firstLoadMessage) {
            val llm = infoFragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem = llm.findLastVisibleItemPosition()
            LogUtil.d("---lastVisibleItem:$lastVisibleItem")
            // This matches only when the last visible position equals messages.size, which is one
            // past the last message index: with 20 messages it needs position 20.
            if (lastVisibleItem == infoFragment.viewModel.messages.size) {
                infoFragment.firstLoad = true
                infoFragment.pageNo = infoFragment.pageNo + 1
                infoFragment.viewModel.loadPage(infoFragment.pageNo)
            }
        }
    }
}
