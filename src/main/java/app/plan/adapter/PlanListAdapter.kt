/*
 * Shows working plans followed by prepared plans as one list, with an optional loading row and
 * bottom row after them. bindItem maps each position across both lists, and the loading row sits
 * right after the last prepared plan.
 */
package app.plan.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.EmptyBottomItemBinding
import app.databinding.ItemHealthPlanBinding
import app.databinding.ItemLoadingBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Scheme

class PlanListAdapter(
    private val workingPlan: List<Scheme.Plan>,
    private val preparePlan: List<Scheme.Plan>,
    private val showFooter: Boolean
) : BaseBindingAdapter() {
    private var footerShown = false
    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding !is ItemHealthPlanBinding) return
        // Working plans come first, so later positions are shifted by workingPlan.size; e.g. 2
        // working and 3 prepared plans map position 3 to preparePlan[1].
        val plan: Scheme.Plan = if (position < workingPlan.size) {
            workingPlan[position]
        } else {
            val fixedPosition = position - workingPlan.size
            preparePlan[fixedPosition]
        }

        binding.valueText.text = plan.drinkName
        binding.titleText.text =  "${plan.startDate}-${plan.endDate}"
        binding.rootView.setOnClickListener(PlanClickListener(this, position, plan))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            1 -> ItemLoadingBinding.inflate(layoutInflater, parent, false)
            else -> {
                ItemHealthPlanBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    fun setFooterShown(shown: Boolean) {
        if (footerShown && !shown) {
            // This is the loading row's index, just past both plan lists; only a shown-to-hidden
            // change notifies.
            notifyItemRemoved(workingPlan.size + preparePlan.size)
        }
        footerShown = shown
    }

    override fun getItemCount(): Int {
        return workingPlan.size + preparePlan.size + (if (footerShown) 1 else 0) + (if (showFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The bottom row is tested first, then plan rows (type 2) below the combined size;
        // anything else is the loading row (type 1).
        return if (showFooter && position == itemCount - 1) {
            0
        } else if (position < workingPlan.size + preparePlan.size) {
            2
        } else {
            1
        }
    }
}
