/*
 * Looks at the calendar's last fully visible date. If that date falls in a month other than
 * curYearMonth and its key is not cached in the view model's values, it asks the view model to
 * load that yyyyMM year-month.
 */
package app.plan.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.belveza.box.ui.plan.PlanFragment

class PlanScrollChecker(private val fragment: PlanFragment) : Runnable {

    override fun run() {
        val layoutManager = fragment.binding.recyclerViewCalendar.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val dateKeyAt = fragment.planAdapter.formatDate(lastVisiblePosition)
        if (dateKeyAt.isNotEmpty() && dateKeyAt.length >= 7 && fragment.curYearMonth != dateKeyAt.substring(0, 6)) {
            //该日期不是当前月份且尚未缓存时，请求其所在月份的数据
            if (!fragment.viewModel.values.containsKey(dateKeyAt)) {
                val yearMonth = dateKeyAt.substring(0, 6)
                fragment.viewModel.setYearMonth(yearMonth)
            }
        }
    }
}
