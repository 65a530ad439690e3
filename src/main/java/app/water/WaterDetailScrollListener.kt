/*
 * Updates the water-test detail fragment's title once its list stops scrolling. It passes the
 * index of the first completely visible row to setTitleForIndex.
 */
package app.water

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.LogUtil
import com.belveza.box.ui.water.WaterTestDetailFragment

class WaterDetailScrollListener(private val fragment: WaterTestDetailFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtil.d("---newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (fragment.binding.listView.layoutManager as LinearLayoutManager).run {
                // When no row is fully visible, this returns RecyclerView.NO_POSITION (-1), and
                // that value is passed to setTitleForIndex unchanged.
                val lastVisibleItem: Int = findFirstCompletelyVisibleItemPosition()
                LogUtil.d("---lastVisibleItem:$lastVisibleItem")
                fragment.setTitleForIndex(lastVisibleItem)
            }
        }
    }
}
