/*
 * Turns a tapped date into either the empty-day view, drawn right here, or a new date value whose
 * observers load that day.
 */
package app.plan.ui

import android.view.View
import app.tea.adapter.CalendarAdapter
import com.belveza.box.ui.plan.PlanFragment

/**
 * A day picked on the Plan tab's date strip becomes the selected date. As MonthStatusObserver does
 * for today: a day with no plan (absent or status "0") shows the no-plan text and hides the three
 * entries; otherwise setting the date live value loads that day's status.
 */
class PlanDateSelectedAction(
    private val fragment: PlanFragment,
    private val adapter: CalendarAdapter
) : (Int, Any) -> Unit {

    override fun invoke(position: Int, item: Any) {
        val viewModel = fragment.viewModel
        // Stored first, because the status lookup below is keyed by it.
        viewModel.selectedDate = adapter.formatDate(position)
        val status = viewModel.values[viewModel.selectedDate]
        if (status == null || status == "0") {
            fragment.binding.tvNoPlan.visibility = View.VISIBLE
            fragment.binding.groupDrink.visibility = View.GONE
            fragment.binding.groupWater.visibility = View.GONE
            fragment.binding.groupPhysique.visibility = View.GONE
            // That day has no working plan either.
            viewModel.workingPlans.clear()
            // Notifying redraws the cards so the previous day's plans disappear.
            fragment.recommendAdapter.notifyDataSetChanged()
            // Returning here skips the date update, so no status request is made for an empty day.
            return
        }
        // Setting the value notifies observers even when the same date is set again.
        viewModel.date.value = viewModel.selectedDate
    }
}
