/*
 * Shows a paged list of plans split across three tabs, with a mode for selecting and deleting
 * plans. loadData wires the click handlers, the scroll listener, the adapter and two LiveData
 * observers, then clicks a tab to start loading. Each tab branch of onClick resets the paging
 * fields and the view model's collections, sets a tab-specific status and progress state, and
 * requests page 1. page, hasMore and refreshing are fragment state that a tab switch always
 * resets. Deletion is a two-step flow: the setting icon enters delete mode, and the delete button
 * hands the selected ids to the view model.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentPlanManageBinding
import app.plan.adapter.ManagePlanAdapter
import app.plan.ui.PlanManageDeleteObserver
import app.plan.ui.PlanManageItemClickAction
import app.plan.ui.PlanManageListObserver
import app.plan.ui.PlanManageLoadMoreListener
import app.plan.ui.PlanManageViewModel
import app.ui.base.BaseFragment
import com.belveza.box.R

class PlanManageFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    /**
     * Built with a plain constructor instead of a ViewModel provider, so it lives exactly as long
     * as this fragment instance. It keeps the selected tab and lists across view recreation.
     */
    val viewModel: PlanManageViewModel by lazy { PlanManageViewModel() }

    val adapter: ManagePlanAdapter by lazy {
        // The adapter is built with the view model's plans and planIds. The tab handlers clear
        // these collections and then call notifyDataSetChanged on this adapter.
        ManagePlanAdapter(viewModel.plans, viewModel.planIds, true).apply {
            itemClickListener = PlanManageItemClickAction(this@PlanManageFragment)
        }
    }
    private val scrollListener: PlanManageLoadMoreListener by lazy {
        PlanManageLoadMoreListener(this)
    }
    @JvmField var page: Int = 1
    @JvmField var hasMore = true
    @JvmField var refreshing = true
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflates with the fragment's own layoutInflater and no container, ignoring the inflater
        // and container passed in.
        return FragmentPlanManageBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        val binding = this.binding as FragmentPlanManageBinding
        binding.includeTitle.titleText.text = "计划管理"
        binding.includeTitle.backImage.setOnClickListener(this)
        binding.imgSetting.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.viewWorkingContainer.setOnClickListener(this)
        binding.viewPrepareContainer.setOnClickListener(this)
        binding.viewDoneContainer.setOnClickListener(this)
        // Clearing first means a repeated loadData call replaces the listener instead of stacking
        // a second copy.
        binding.recyclerViewPlan.clearOnScrollListeners()
        binding.recyclerViewPlan.addOnScrollListener(scrollListener)
        binding.recyclerViewPlan.adapter = adapter
        // hasObservers is true once any observer exists, so repeated loadData calls register only
        // one observer per LiveData.
        if (!viewModel.plansData.hasObservers()) {
            viewModel.plansData.observe(this, PlanManageListObserver(this))
        }
        if (!viewModel.deleteResult.hasObservers()) {
            viewModel.deleteResult.observe(this, PlanManageDeleteObserver(this))
        }
        // Restore the previously selected tab, defaulting to the working tab
        if (viewModel.view == null) {
            // callOnClick runs the matching onClick branch, so the first display loads page 1 of
            // the working tab.
            binding.viewWorkingContainer.callOnClick()
        } else {
            // If the saved tab view is still marked selected, its branch returns early and no
            // reload happens.
            viewModel.view?.callOnClick()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.img_back -> {
                goBack()
            }

            R.id.img_setting -> {
                val binding = this.binding as FragmentPlanManageBinding
                // Entering delete mode starts with an empty selection and a disabled delete
                // button. Nothing in this method re-enables the button.
                viewModel.planIds.clear()
                binding.btnDelete.text = "删除选中的计划"
                adapter.setDeleteMode(true)
                binding.btnDelete.isEnabled = false
                binding.btnDelete.isSelected = true
                binding.btnDelete.visibility = View.VISIBLE
                binding.imgSetting.visibility = View.GONE
                binding.tvDelete.visibility = View.VISIBLE
            }

            // Leaving delete mode also clears the selection and hides the button, so no ids carry
            // over into the next delete session.
            R.id.tv_delete -> {
                val binding = this.binding as FragmentPlanManageBinding
                viewModel.planIds.clear()
                binding.btnDelete.text = "删除选中的计划"
                adapter.setDeleteMode(false)
                binding.btnDelete.visibility = View.GONE
                binding.imgSetting.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.GONE
            }

            R.id.view_working_container -> {
                val binding = this.binding as FragmentPlanManageBinding
                // Clicking the tab that is already selected is a no-op. This prevents the list
                // from being wiped and reloaded.
                if (binding.viewWorkingContainer.isSelected) {
                    return
                }
                // The clicked view is saved so that loadData can restore this tab after the view
                // is recreated.
                viewModel.view = binding.viewWorkingContainer
                binding.viewWorkingContainer.isSelected = true
                binding.viewPrepareContainer.isSelected = false
                binding.viewDoneContainer.isSelected = false
                binding.viewLineWorking.visibility = View.VISIBLE
                binding.viewLinePrepare.visibility = View.GONE
                binding.viewLineDone.visibility = View.GONE
                // The working tab pairs progress state 0 with status 2. The prepare tab uses -1
                // and 1, and the done tab uses 1 and 3.
                adapter.setProgressState(0)
                binding.btnDelete.visibility = View.GONE
                binding.imgSetting.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.GONE
                // Switching tabs also leaves delete mode: the delete button is hidden and the
                // setting icon is shown again.
                binding.recyclerViewPlan.scrollToPosition(0)
                page = 1
                hasMore = true
                refreshing = true
                viewModel.status = 2
                // The list is emptied and the adapter notified before page 1 is requested, so rows
                // from the previous tab are not shown during the load.
                viewModel.plans.clear()
                viewModel.planIds.clear()
                adapter.notifyDataSetChanged()
                // The request is made only after page, status and the collections have been reset,
                // so it uses the new tab's values.
                viewModel.setPage(page)
            }

            R.id.view_prepare_container -> {
                val binding = this.binding as FragmentPlanManageBinding
                if (binding.viewPrepareContainer.isSelected) {
                    return
                }
                viewModel.view = binding.viewPrepareContainer
                binding.viewWorkingContainer.isSelected = false
                binding.viewPrepareContainer.isSelected = true
                binding.viewDoneContainer.isSelected = false
                binding.viewLineWorking.visibility = View.GONE
                binding.viewLinePrepare.visibility = View.VISIBLE
                binding.viewLineDone.visibility = View.GONE
                adapter.setProgressState(-1)
                binding.btnDelete.visibility = View.GONE
                binding.imgSetting.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.GONE
                binding.recyclerViewPlan.scrollToPosition(0)
                page = 1
                hasMore = true
                refreshing = true
                viewModel.status = 1
                viewModel.plans.clear()
                viewModel.planIds.clear()
                adapter.notifyDataSetChanged()
                viewModel.setPage(page)
            }

            R.id.view_done_container -> {
                val binding = this.binding as FragmentPlanManageBinding
                if (binding.viewDoneContainer.isSelected) {
                    return
                }
                viewModel.view = binding.viewDoneContainer
                binding.viewWorkingContainer.isSelected = false
                binding.viewPrepareContainer.isSelected = false
                binding.viewDoneContainer.isSelected = true
                binding.viewLineWorking.visibility = View.GONE
                binding.viewLinePrepare.visibility = View.GONE
                binding.viewLineDone.visibility = View.VISIBLE
                adapter.setProgressState(1)
                binding.btnDelete.visibility = View.GONE
                binding.imgSetting.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.GONE
                binding.recyclerViewPlan.scrollToPosition(0)
                page = 1
                hasMore = true
                refreshing = true
                viewModel.status = 3
                viewModel.plans.clear()
                viewModel.planIds.clear()
                adapter.notifyDataSetChanged()
                viewModel.setPage(page)
            }

            R.id.btn_delete -> {
                val binding = this.binding as FragmentPlanManageBinding
                // The button is disabled before submitting, so a second tap cannot submit the same
                // selection again. Nothing here turns it back on.
                binding.btnDelete.isEnabled = false
                // The planIds collection itself becomes the LiveData value, not a snapshot of it.
                viewModel.planIdDelete.value = viewModel.planIds
            }
        }
    }

    /**
     * Removes the scroll listener when the view is torn down. loadData adds it again when a new
     * view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val binding = this.binding as FragmentPlanManageBinding
        binding.recyclerViewPlan.clearOnScrollListeners()
    }

    companion object {
        const val defaultFilter: Int = 0
    }
}
