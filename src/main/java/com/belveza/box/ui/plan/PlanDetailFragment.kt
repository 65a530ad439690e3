/*
 * Shows one plan's detail screen: a date strip, three item tiles and a delete button, all backed
 * by a PlanDetailViewModel. loadData wires clicks and the strip, attaches one observer per
 * view-model result, and then writes the plan id and a schedule flag into the view model's input
 * values. Observers and helper classes are handed the fragment itself and work through its public
 * members, such as adapter, selectedIndex and startDayOfWeek. Tile taps open the item detail
 * screen with a type code and the view model's selected date; delete writes the loaded plan's id
 * into the delete input.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentPlanDetailBinding
import app.plan.ui.PlanDetailDayAction
import app.plan.ui.PlanDetailDeleteObserver
import app.plan.ui.PlanDetailFragmentArgs
import app.plan.ui.PlanDetailObserver
import app.plan.ui.PlanDetailScheduleObserver
import app.plan.ui.PlanDetailScrollListener
import app.plan.ui.PlanDetailStatusObserver
import app.plan.ui.PlanDetailViewModel
import app.tea.adapter.DateStripAdapter
import app.ui.base.BaseFragment
import app.ui.base.viewBinding
import com.belveza.box.R

class PlanDetailFragment : BaseFragment<FragmentPlanDetailBinding>(), View.OnClickListener {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentPlanDetailBinding {
        // Inflates the layout with no parent and no attachment, then binds to it.
        return FragmentPlanDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_plan_detail, null, false))
    }

    private val args by navArgs<PlanDetailFragmentArgs>()

    val viewModel by lazy {
        PlanDetailViewModel()
    }

    @JvmField var selectedIndex = -1

    /** The weekday of the plan's first day (0 Sunday), as PlanDetailObserver sets it. */
    @JvmField var startDayOfWeek = 0
    /**
     * Lazy, so one listener instance lasts for the fragment's lifetime and is re-added each time
     * the view is rebuilt.
     */
    private val scrollListener by lazy {
        PlanDetailScrollListener(this)
    }

    val adapter by lazy {
        DateStripAdapter().apply {
            // The day-click handler gets both this fragment and the adapter it belongs to.
            itemClickListener = PlanDetailDayAction(
                fragment = this@PlanDetailFragment,
                dateInfo = this@apply
            )
        }
    }

    /** The date strip under the name PlanDetailObserver uses. */
    val dateAdapter get() = adapter

    override fun loadData() {
        viewBinding<FragmentPlanDetailBinding> {
            includeTitle.titleText.text = "计划详情"
            includeTitle.imgBack.setOnClickListener(this@PlanDetailFragment)
            viewWaterContainer.setOnClickListener(this@PlanDetailFragment)
            viewPhysiqueContainer.setOnClickListener(this@PlanDetailFragment)
            viewDrinkContainer.setOnClickListener(this@PlanDetailFragment)
            btnDelete.setOnClickListener(this@PlanDetailFragment)
            recyclerViewCalendar.apply {
                // Clearing first keeps a repeated loadData from stacking a second copy of the same
                // listener.
                clearOnScrollListeners()
                addOnScrollListener(scrollListener)
                adapter = this@PlanDetailFragment.adapter
                // Starts the strip at position 1,073,741,823 (Int.MAX_VALUE / 2) rather than 0.
                scrollToPosition(Int.MAX_VALUE / 2)
            }
        }
        // Each result gets an observer only when it has no active one, so a later loadData does
        // not add duplicates.
        if (!viewModel.planDetailResult.hasActiveObservers()) {
            viewModel.planDetailResult.observe(this, PlanDetailObserver(this))
        }
        if (!viewModel.datePlanStatusResult.hasActiveObservers()) {
            viewModel.datePlanStatusResult.observe(this, PlanDetailStatusObserver(this))
        }
        if (!viewModel.planDeleteResult.hasActiveObservers()) {
            viewModel.planDeleteResult.observe(this, PlanDetailDeleteObserver(this))
        }
        if (!viewModel.userScheduleResult.hasActiveObservers()) {
            viewModel.userScheduleResult.observe(this, PlanDetailScheduleObserver(this))
        }
        val planId = args.id
        // LiveData notifies on every assignment, so writing only on change avoids reloading the
        // same plan on re-entry.
        if (viewModel.planIdInput.value != planId) {
            viewModel.planIdInput.value = planId
        }
        // Requested once; later calls leave the value at true.
        if (viewModel.userScheduleInput.value != true) {
            viewModel.userScheduleInput.value = true
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finishScreen()
            }
            R.id.view_water_container -> {
                val date = viewModel.selectedDate
                findNavController().navigate(
                    R.id.action_plan_detail_to_plan_item_detail,
                    Bundle().apply {
                        // Type codes are 2 for water, 1 for physique and 0 for drink; DEFAULT_TYPE
                        // matches the drink code.
                        putInt("type", 2)
                        putString("date", date)
                    }
                )
            }
            R.id.view_physique_container -> {
                val date = viewModel.selectedDate
                findNavController().navigate(
                    R.id.action_plan_detail_to_plan_item_detail,
                    Bundle().apply {
                        putInt("type", 1)
                        putString("date", date)
                    }
                )
            }
            R.id.view_drink_container -> {
                val date = viewModel.selectedDate
                findNavController().navigate(
                    R.id.action_plan_detail_to_plan_item_detail,
                    Bundle().apply {
                        putInt("type", 0)
                        putString("date", date)
                    }
                )
            }
            R.id.btn_delete -> {
                // With no plan loaded yet there is no id, so the tap does nothing.
                val detail = viewModel.planDetail ?: return
                val input = detail.id.toString()
                // A repeated tap with the same id leaves the input unchanged and does not resend
                // the request.
                if (viewModel.planIdDeleteInput.value != input) {
                    viewModel.planIdDeleteInput.value = input
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding<FragmentPlanDetailBinding> {
            // The scroll listener outlives the view, so it is detached here and attached again by
            // the next loadData.
            recyclerViewCalendar.clearOnScrollListeners()
        }
    }
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
