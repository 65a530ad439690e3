/*
 * Records the report type the user selected on the fragment. It then pushes the matching body
 * label into the report view model's propertyTrigger.
 */
package app.healthy.target.plan

import app.healthy.target.plan.adapter.HealthyTargetAdapter
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class ReportTypeSelectAction(private val fragment: HealthyTargetReportFragment):( Int, Any?) -> Unit{
    override fun invoke(position:Int,typeKey:Any?) {
        fragment.selectedPosition = position

        // A null key is stored as the text "null".
        fragment.selectedType = typeKey.toString()
        val trigger = HealthyTargetAdapter.bodyLabels[position]
        // When the lookup yields null, propertyTrigger keeps its previous value.
        trigger?.let {
            fragment.reportViewModel.propertyTrigger.value =trigger
        }
    }
}
