/*
 * Opens the plan detail screen for a clicked Scheme and passes its id under "id".
 */
package app.find.fragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import com.belveza.box.ui.find.FindFragment
import com.belveza.box.ui.plan.PlanInfoFragment

class FindSchemeClickLambda(val fragment: FindFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, scheme: Any) {
        scheme as Scheme
        // This is read before navigate, because afterwards the current destination is the plan
        // screen; it is null when the controller has no current destination.
        PlanInfoFragment.selectedIndex =
            NavHostFragment.findNavController(fragment).currentDestination?.id
        val id = scheme.id
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_find_to_plan_info,
            Bundle().apply {
                putInt("id", id)
            })
    }
}
