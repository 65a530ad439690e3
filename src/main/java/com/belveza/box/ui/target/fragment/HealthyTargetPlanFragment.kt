/*
 * Shows the user's healthy plans in a paged list and guards entry to plan creation. pageIndex,
 * canLoadMore and autoRefresh are plain public fields. The fragment itself is handed to
 * PlanScrollListener, PlanListObserver and PlanSelectAction, and the adapter is built over
 * viewModel.plans. loadData attaches the listener, the observer and the adapter, then writes
 * pageIndex into viewModel.page. The add button opens creation only when a master device is bound
 * and no listed plan has completestatus "2".
 */
package com.belveza.box.ui.target.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentHealthyTargetPlanBinding
import app.healthy.target.plan.PlanListObserver
import app.healthy.target.plan.PlanScrollListener
import app.healthy.target.plan.PlanSelectAction
import app.healthy.target.plan.PlanViewModel
import app.healthy.target.plan.adapter.PlanAdapter
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.util3.ToastUtils
import com.belveza.box.R

class HealthyTargetPlanFragment : BaseFragment<FragmentHealthyTargetPlanBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var pageIndex = 1
    @JvmField
    var canLoadMore = true
    @JvmField
    var autoRefresh = true
    val viewModel: PlanViewModel by lazy { PlanViewModel() }
    val adapter: PlanAdapter by lazy {
        PlanAdapter(viewModel.plans).apply {
            itemClickListener = PlanSelectAction(this@HealthyTargetPlanFragment)
        }
    }

    private val scrollListener: PlanScrollListener by lazy { PlanScrollListener(this@HealthyTargetPlanFragment) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentHealthyTargetPlanBinding {
        return FragmentHealthyTargetPlanBinding.inflate(layoutInflater)
    }


    override fun loadData() {
        with(binding) {
            imgAdd.setOnClickListener(this@HealthyTargetPlanFragment)
            imgBack.setOnClickListener(this@HealthyTargetPlanFragment)
            // Clearing first keeps a repeated loadData from adding the same listener twice.
            recyclerViewPlan.clearOnScrollListeners()
            recyclerViewPlan.addOnScrollListener(scrollListener)
            recyclerViewPlan.adapter = adapter
        }

        // Uses viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // attached again by the next loadData.
        viewModel.planList.observe(viewLifecycleOwner, PlanListObserver(this@HealthyTargetPlanFragment))

        viewModel.page.value = pageIndex
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener, which was built with this fragment, from the RecyclerView when
        // the view goes away.
        binding.recyclerViewPlan.clearOnScrollListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val navController = findNavController()
                if (!navController.navigateUp()) {
                    activity?.finish()
                }
            }
           R.id.img_add -> {
               val deviceNo = UserManager.masterDeviceLiveData.value
               // A null master device value is treated as no bound device, and creation is refused
               // with a toast.
               if (deviceNo == null) {
                   ToastUtils.show("当前用户未绑定设备")
                   return
               }

               // Only plans already held in viewModel.plans are scanned, and the first match ends
               // the click with a toast.
               for (plan in viewModel.plans) {
                   // 2 进行中
                   if (plan.completestatus == "2") {
                       ToastUtils.show("当前有计划在进行中，请终止后再重新创建")
                       return
                   }
               }
               val navController = findNavController()
               navController.navigate(R.id.action_target_to_healthy_target)
           }
        }
    }
}
