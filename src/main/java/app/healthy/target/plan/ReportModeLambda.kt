/*
 * Callback for a physique mode pick: it stores the position and mode text on the fragment before
 * posting that position's physique label to physiqueTrigger. A null mode is stored as the text
 * "null".
 */
package app.healthy.target.plan

import app.healthy.target.plan.adapter.HealthyTargetAdapter
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class ReportModeLambda(
    private val fragment: HealthyTargetReportFragment
) : Function2<Int, Any?, Unit> {

    override fun invoke(
        position: Int,
        mode: Any?
    ) {
        fragment.pageIndex = position
        fragment.selectedStatus = mode.toString()
        HealthyTargetAdapter.physiqueLabels[position]?.let {
            fragment.reportViewModel.physiqueTrigger.value = it
        }
    }

}
