/*
 * Shows one plan's details. loadData sets up the title bar, the confirm button and two lists, adds
 * observers to the view model's plan and tea-category data, and then pushes the navigation id into
 * planId. Each fragment instance builds its own PlanViewModel through the lazy factory the first
 * time it is used. onClick either closes the screen or goes to plan confirmation.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import app.databinding.FragmentPlanInfoBinding
import app.ui.base.BaseFragment
import app.plan.adapter.ReselectAdapter
import app.plan.ui.PlanInfoObserver
import app.plan.ui.PlanTeaListObserver

class PlanInfoFragment : BaseFragment<FragmentPlanInfoBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentPlanInfoBinding {
        // The layout is inflated with no parent, so the inflater and container passed in are not
        // used, and the root's XML layout params are not applied against a container.
        return FragmentPlanInfoBinding.bind(layoutInflater.inflate(R.layout.fragment_plan_info, null))
    }

    private val navArgs: PlanInfoFragmentArgs by navArgs()
    private val viewModel: PlanViewModel by lazy(PlanViewModelFactory)

    val teaAdapter: ReselectAdapter by lazy {
        ReselectAdapter(planViewModel.categoryNames).apply {
            itemClickListener = RecommendWeekUpdater
        }
    }

    @JvmField val periodList = mutableListOf<String>()
    val periodAdapter: ReselectAdapter by lazy {
        ReselectAdapter(periodList).apply {
            itemClickListener = RecommendTeasUpdater(this@PlanInfoFragment)
        }
    }
    val planViewModel: PlanViewModel
        get() = viewModel

    private object PlanViewModelFactory : Function0<PlanViewModel> {
        override fun invoke(): PlanViewModel{
            return PlanViewModel()
    }

    }

    override fun loadData() {
        val binding = binding as FragmentPlanInfoBinding

        binding.titleBar.titleText.text = "计划详情"
        binding.titleBar.backImage.setOnClickListener(this)
        binding.button.setOnClickListener(this)

        binding.recyclerViewPeriod.adapter = teaAdapter
        binding.recyclerViewTea.adapter = periodAdapter
        // An observer is added only when none exists, so calling loadData again does not add a
        // second observer to the same data.
        if (!planViewModel.planInfo.hasObservers()) {
            planViewModel.planInfo.observe(this, PlanInfoObserver(this))
        }

        if (!planViewModel.teaCategoryInfo.hasObservers()) {
            planViewModel.teaCategoryInfo.observe(this, PlanTeaListObserver(this))
        }

        // 仅在 planId 变化时更新
        planViewModel.planId.apply {
            val newValue = navArgs.id
            val oldValue = value
            // For example, if planId already holds 7 and the argument is 7, nothing is assigned
            // and planId observers get no new dispatch. A different id, or an unset planId, is
            // written.
            if (oldValue == null || oldValue != newValue) {
                value = newValue
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finishScreen()
            }
            R.id.btn_confirm -> {
                findNavController().navigate(R.id.action_plan_info_to_plan_confirm)
            }
        }
    }

    companion object {
        /**
         * The companion makes this one value shared by every instance, and it starts as null.
         */
        @JvmField var selectedIndex: Int? = null
    }
}
