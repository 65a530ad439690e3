/*
 * Click handler for plan manage rows. Outside edit mode it navigates. In edit mode it toggles the
 * row's drink number in the view model's pick list, redraws the row and sets the delete button
 * from that list.
 */
package app.plan.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPlanManageBinding
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import com.belveza.box.ui.plan.PlanManageFragment

/**
 * A plan in plan manage: in delete mode it is picked or unpicked (its drink number), and the delete button is
 * enabled while any is picked; otherwise it opens the plan's detail (argument "id").
 */
class PlanManageItemClickAction(private val fragment: PlanManageFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, item: Any) {
        val plan = item as Scheme.Plan
        val planIds = fragment.viewModel.planIds
        if (!fragment.adapter.editMode) {
            fragment.findNavController().navigate(R.id.fragment_plan_detail, bundleOf("id" to plan.id))
            return
        }
        // remove returns false when the number was absent, so this one line both unpicks and
        // picks, and plans that share a drink number toggle together.
        if (!planIds.remove(plan.drinkNo)) planIds.add(plan.drinkNo)
        fragment.adapter.notifyItemChanged(position)
        val binding = fragment.binding as FragmentPlanManageBinding
        binding.btnDelete.isEnabled = planIds.isNotEmpty()
        binding.btnDelete.isSelected = planIds.isEmpty()
    }
}
