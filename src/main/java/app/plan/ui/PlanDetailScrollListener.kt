/*
 * Keeps the fragment's month label in step with the plan list by reading the date string of the
 * first fully visible row, both while scrolling and when scrolling stops.
 */
package app.plan.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.plan.PlanDetailFragment

class PlanDetailScrollListener(private val fragment: PlanDetailFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager

            // 获取第一个完全可见的item的position
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // 获取该position对应的数据项
            val formatDateAt = fragment.adapter.formatDateAt(firstVisiblePosition)
            // Characters at index 4 and 5 are taken as the month, so a yyyyMMdd key yields its MM;
            // strings shorter than 7 characters leave the label unchanged.
            if (formatDateAt.isNotEmpty() && formatDateAt.length >= 7) {
                val monthStr = formatDateAt.substring(4, 6)
                fragment.binding.monthText.text = monthStr
            }
        }
    }

    /**
     * Repeats the idle-state update on every scroll step, so the label also changes mid-fling, and
     * the idle pass then settles it on the final position.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
        // 获取第一个完全可见的item的position
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // 获取该position对应的数据项
        val formatDateAt = fragment.adapter.formatDateAt(firstVisiblePosition)
        if (formatDateAt.isNotEmpty() && formatDateAt.length >= 7) {
            val monthStr = formatDateAt.substring(4, 6)
            fragment.binding.monthText.text = monthStr
        }
    }
}
