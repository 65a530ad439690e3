/*
 * Filter predicate that matches plans whose drink number is in the view model's pick list at the
 * moment of the call.
 */
package app.plan.ui

import com.belveza.box.bean.Scheme
import com.belveza.box.ui.plan.PlanManageFragment

/** The plans picked for deletion in plan manage (by drink number), which a successful delete drops from the list. */
class SelectedPlanPredicate(private val fragment: PlanManageFragment) : (Scheme.Plan) -> Boolean {
    override fun invoke(plan: Scheme.Plan) = fragment.viewModel.planIds.contains(plan.drinkNo)
}
