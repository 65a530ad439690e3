/*
 * Runs on every idle stop of the date strip. It updates the month text, shows or hides the
 * back-to-today group, and hands over to a new PlanScrollChecker each time.
 */
package app.plan.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belveza.box.ui.plan.PlanFragment

/**
 * The Plan tab's date strip: once scrolling settles, the month text follows the first fully
 * visible day, the way back to today shows while today is out of view, and PlanScrollChecker
 * asks for the month status of a month not loaded yet.
 */
class PlanScrollListener(private val fragment: PlanFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition()
        // With no fully visible day, the month text keeps its last value. formatDate must return
        // at least six characters, or substring throws.
        if (firstComplete != RecyclerView.NO_POSITION) {
            // yyyyMMdd: characters 4 to 6 are the month, for example 20240315 gives 03.
            fragment.binding.tvMonth.text = fragment.planAdapter.formatDate(firstComplete).substring(4, 6)
        }
        // Unlike the month check, partly visible days count here, so today hides the back group
        // even when only its edge shows.
        val todayInView = PlanFragment.INITIAL_POSITION in
                layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
        fragment.binding.groupBackNow.visibility = if (todayInView) View.GONE else View.VISIBLE
        PlanScrollChecker(fragment).run()
    }
}
