/*
 * Keeps the test report's background view and scheme adapter in step with the bottom sheet: an
 * expanded or dragging sheet shows the background and expands the adapter, and a collapsed sheet
 * hides and collapses them.
 */
package app.report.observer

import android.view.View
import com.belveza.box.ui.report.TestReportFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TestReportBottomSheetCallback(private val fragment: TestReportFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Any other state, such as settling or hidden, changes nothing.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_DRAGGING -> {
                // Needs fragment.binding to be non-null whenever the state changes.
                fragment.binding!!.viewBg.visibility = View.VISIBLE
                fragment.schemeAdapter.setExpanded(expanded = true)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding!!.viewBg.visibility = View.GONE
                fragment.schemeAdapter.setExpanded(false)
            }
        }
    }

    /**
     * Slide progress is ignored; only state changes are handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

}
