/*
 * Shows plans for a management screen, optionally followed by a loading row and a bottom row.
 * getItemViewType turns positions into the types that inflateBinding maps to layouts, and bindItem
 * fills plan rows according to two screen-wide modes. setDeleteMode and setProgressState change
 * those modes, drop the loading row and rebind every row.
 */
package app.plan.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.EmptyBottomItemBinding
import app.databinding.ItemLoadingBinding
import app.databinding.ItemPlanManageBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Scheme

class ManagePlanAdapter(
    private val plans: List<Scheme.Plan>,
    private val planIds: MutableList<String?>,
    private val showFooter: Boolean
) : BaseBindingAdapter() {
    /**
     * Values other than -1, 0 and 1 touch no visibility in bindItem, so a recycled row keeps its
     * old state.
     */
    private var progressState = 0
    private var deleteMode = false
    private var footerShown = false
    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding !is ItemPlanManageBinding) return
        val plan = plans[position]
        binding.fifthText.text = plan.drinkName
        binding.firstText.text = plan.teaName
        binding.secondText.text = plan.startDate + "-" + plan.endDate

        if (deleteMode) {
            binding.separator.apply {
                // A row is marked selected when planIds holds its drinkNo, so selection is keyed
                // by drinkNo, not by position.
                isSelected = planIds.contains(plan.drinkNo)
                visibility = View.VISIBLE
            }
        } else {
            binding.separator.visibility = View.GONE
        }

        // -1: preparing (countdown), 0: in progress, 1: done
        when(progressState) {
            0 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                binding.fourthText.visibility = View.GONE
                // A blank percent skips setProcess, so the bar keeps its earlier value. Otherwise
                // every % is stripped and the rest is parsed as a float, e.g. "45%" gives 0.45;
                // text that does not parse throws NumberFormatException.
                if (plan.percent.trim().isNotEmpty()) {
                    val percentString = plan.percent.replace("%", "")
                    binding.progressBar.setProcess(percentString.toFloat() / 100f)
                }
            }
            1 -> {
                binding.progressBar.visibility = View.GONE
                binding.group.visibility = View.GONE
                binding.fourthText.visibility = View.VISIBLE
            }
            -1 -> {
                binding.progressBar.visibility = View.GONE
                binding.group.visibility = View.VISIBLE
                binding.fourthText.visibility = View.GONE
                binding.thirdText.text = plan.countdownDay
            }
        }

        binding.rootView.setOnClickListener(
            PlanItemClickListener(
                this,
                binding,
                position,
                plan
            )
        )
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            1 -> ItemLoadingBinding.inflate(layoutInflater, parent, false)
            else -> {
                ItemPlanManageBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    fun setFooterShown(shown: Boolean) {
        // Only a shown-to-hidden change notifies, removing index plans.size, where the loading row
        // sits right after the plans.
        if (footerShown && !shown) {
            notifyItemRemoved(plans.size)
        }
        footerShown = shown
    }

    /**
     * Plans come first, then the loading row if footerShown, then the bottom row if showFooter;
     * e.g. 3 plans with both on give 5 rows: 0-2 plans, 3 loading, 4 bottom.
     */
    override fun getItemCount(): Int {
        return plans.size + (if (footerShown) 1 else 0) + (if (showFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The bottom row is tested first so it wins over the loading test; the types match
        // inflateBinding: 0 bottom, 1 loading, 2 plan.
        return if (showFooter && position == itemCount - 1) {
            0
        } else if (position < plans.size) {
            2
        } else {
            1
        }
    }

    /** Plan manage's names for the delete mode and the loading row. */
    val editMode get() = deleteMode
    fun setEditMode(on: Boolean) = setDeleteMode(on)
    fun setLoadMoreEnabled(shown: Boolean) = setFooterShown(shown)

    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        footerShown = false
        notifyDataSetChanged()
    }

    fun setProgressState(state: Int) {
        // Changing the progress state also leaves delete mode and drops the loading row before
        // every row is rebound.
        deleteMode = false
        progressState = state
        footerShown = false
        notifyDataSetChanged()
    }
}
