/*
 * Records a tapped strip date as selectedDate, sets the fragment's weekday index, then triggers
 * the date reload.
 */
package app.plan.ui

import app.tea.adapter.DateStripAdapter
import com.belveza.box.ui.plan.PlanDetailFragment
import java.util.Calendar

class PlanDetailDayAction(private val fragment: PlanDetailFragment, private val dateInfo: DateStripAdapter) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, value: Any?) {
        fragment.viewModel.selectedDate = value.toString()
        //当前选中的日期
        val calendar = Calendar.getInstance()
        calendar.time = dateInfo.startDate
        calendar.add(Calendar.DAY_OF_MONTH, position)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 means Sunday; a
        // startDate plus position that lands on a Wednesday gives 3.
        fragment.selectedIndex = dayOfWeek - 1
        fragment.viewModel.updateDateInput()
    }
}
