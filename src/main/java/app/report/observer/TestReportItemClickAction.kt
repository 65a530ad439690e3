/*
 * Routes a tap on the test report list according to the selected tab. With the scheme tab selected
 * the item is a Scheme and opens plan info with its id; otherwise the item is a Tea and opens tea
 * info under tea_id. The position is unused.
 */
package app.report.observer

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea
import com.belveza.box.ui.plan.PlanInfoFragment
import com.belveza.box.ui.report.TestReportFragment

class TestReportItemClickAction(private val fragment: TestReportFragment) :
    Function2<Int, Any?, Unit> {
    override fun invoke(p1: Int, p2: Any?) {
        val rootBinding = fragment.binding!!
        // The item's type must match the tab, or the cast throws.
        if (rootBinding.schemeTab.isSelected) {
            val scheme = p2 as Scheme
            // Stores the current destination id, which is null if there is none, before navigating
            // away from it.
            PlanInfoFragment.selectedIndex =
                fragment.findNavController().currentDestination?.id
            fragment.findNavController().navigate(
                R.id.action_test_report_to_plan_info, bundleOf(
                    "id" to scheme.id
                )
            )
        } else {
            fragment.findNavController()
                .navigate(
                    R.id.action_test_report_to_tea_info, bundleOf(
                        "tea_id" to (p2 as Tea).id
                    )
                )
        }
    }
}
