/*
 * Keeps the page indicator in step with the common-tea list by setting its index to the first
 * visible item whenever scrolling settles.
 */
package app.ui.wuyou.action

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.wuyou.WuYouFragment
import app.databinding.WuYouBinding
import app.util3.LogUtil
internal class WuYouScrollListener(
    private val fragment: WuYouFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Reads the list from the fragment's binding, not the callback argument; a layout
                // manager that is not a LinearLayoutManager makes the cast throw.
                val layoutManager = (fragment.binding as WuYouBinding).recyclerViewCommonTea.layoutManager as LinearLayoutManager
                // An empty list yields NO_POSITION, -1, which reaches the indicator unchanged.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                LogUtil.d("------firstVisibleItem:${firstVisibleItemPosition}", "onScrollStateChanged")
                (fragment.binding as WuYouBinding).viewPoint.setCurIndex(firstVisibleItemPosition)
            }
        }
    }
}
