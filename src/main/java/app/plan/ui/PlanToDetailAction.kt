/*
 * Navigation callback for Plan tab rows that opens the detail of the tapped plan. The position
 * argument is not used.
 */
package app.plan.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import com.belveza.box.ui.plan.PlanFragment

/**
 * A plan row of the Plan tab opens that plan's detail; the plan id goes under "id", the argument
 * PlanDetailFragmentArgs reads.
 */
class PlanToDetailAction(private val fragment: PlanFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, item: Any) {
        // The adapter must hand over a Scheme.Plan, or this cast throws ClassCastException.
        val plan = item as Scheme.Plan
        fragment.findNavController().navigate(
            R.id.action_plan_to_plan_detail,
            Bundle().apply { putString("id", plan.id) }
        )
    }
}
