/*
 * Shows a drink-therapy report screen. loadData binds the title bar and the list, then attaches
 * six observers to the LiveData of a HealthyTargetReportViewModel. It then copies the navigation
 * arguments into that view model and sets three trigger values. The observers, popup actions and
 * click handler each receive this fragment, so they can read or change the selections, popups,
 * adapter and view model held here. Back navigation pops the nav stack, or closes the activity
 * when nothing is left to pop.
 */
package com.belveza.box.ui.target.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentHealthyTargetReportBinding
import app.ui.base.BaseFragment
import app.ui.dialog.MoistureMenuPopup
import app.ui.dialog.PhysiqueMenuPopup
import app.healthy.target.plan.HealthyTargetReportFragmentArgs
import app.healthy.target.plan.HealthyTargetReportViewModel
import app.healthy.target.plan.ReportModeLambda
import app.healthy.target.plan.ReportPopupAction
import app.healthy.target.plan.ReportTypeSelectAction
import app.healthy.target.plan.ReportSummaryObserver
import app.healthy.target.plan.ReportMapObserver
import app.healthy.target.plan.DrinkRecordObserver
import app.healthy.target.plan.ContrastStatisticObserver
import app.healthy.target.plan.MoistureDataObserver
import app.healthy.target.plan.PhysiqueDataObserver
import app.healthy.target.plan.adapter.HealthyTargetAdapter
import com.belveza.box.R

/**
 * 统计饮疗
 */
class HealthyTargetReportFragment : BaseFragment<FragmentHealthyTargetReportBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Negated pixel size of the 30dp dimension, computed lazily because resources are only
     * reachable once the fragment is attached.
     */
    private val offset30dp by lazy { -resources.getDimensionPixelOffset(R.dimen.dimen_30dp) }
    private val offset1dp by lazy { -resources.getDimensionPixelOffset(R.dimen.dimen_1dp) }
    // 使用 by navArgs() 委托
    private val sharedViewModel: HealthyTargetReportFragmentArgs by navArgs()

    /**
     * Constructed directly the first time it is read, so each fragment instance has its own view
     * model.
     */
    val reportViewModel by lazy { HealthyTargetReportViewModel() }
    val adapter by lazy {
        HealthyTargetAdapter().apply {
            // List item clicks are handled by ReportPopupAction, which is given this fragment.
            itemClickListener = ReportPopupAction(this@HealthyTargetReportFragment)
        }
    }


    var selectedType = "全部"
    /**
     * Holds a Lazy rather than delegating with by, so callers reach the popup through .value. It
     * is built on first access and needs an attached context then.
     */
    val typePopup = lazy {
        MoistureMenuPopup(requireContext()).apply {
            setAction(ReportTypeSelectAction(this@HealthyTargetReportFragment))
        }
    }

    var selectedStatus = "全部"
    /**
     * Same pattern as typePopup, with choices routed to ReportModeLambda.
     */
    val statusPopup = lazy {
        PhysiqueMenuPopup(requireContext()).apply {
            setAction(ReportModeLambda(this@HealthyTargetReportFragment))
        }
    }

    var selectedPosition = 0
    var pageIndex = 0

    /**
     * Inflates with the fragment's own layoutInflater and no parent, leaving the inflater and
     * container parameters unused.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentHealthyTargetReportBinding.bind(layoutInflater.inflate(R.layout.fragment_healthy_target_report, null, false))

    override fun loadData() {
        binding.titleBar.titleText.text = "饮疗报告"
        binding.titleBar.backImage.setOnClickListener(this)

        binding.recyclerView.adapter = adapter

        // 注册观察者
        // Y轴值
        reportViewModel.yScaleData.observe(viewLifecycleOwner, ReportSummaryObserver(this))
        // 热力图数据
        reportViewModel.thermodynamicData.observe(viewLifecycleOwner, ReportMapObserver(this))
        // 饮茶记录
        reportViewModel.drinkRecordData.observe(viewLifecycleOwner, DrinkRecordObserver(this))
        // 对比统计
        reportViewModel.drinkContrastBody.observe(viewLifecycleOwner, ContrastStatisticObserver(this))
        // 湿热-阴阳列表
        reportViewModel.moistureData.observe(viewLifecycleOwner, MoistureDataObserver(this))
        // 体质列表
        reportViewModel.physiqueData.observe(viewLifecycleOwner, PhysiqueDataObserver(this))

        reportViewModel.physiqueId = sharedViewModel.physiqueId
        reportViewModel.moistureId = sharedViewModel.moistureId
        reportViewModel.startDate = sharedViewModel.startDate
        reportViewModel.endDate = sharedViewModel.endDate

        // Triggers are set only after the observers are registered and the ids and dates are
        // copied, so any work they start sees the argument values. The report trigger reuses
        // physiqueId.
        reportViewModel.reportNoTrigger.value = reportViewModel.physiqueId
        reportViewModel.propertyTrigger.value = ""
        reportViewModel.physiqueTrigger.value = ""
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.img_back -> {
                val navHostFragment = findNavController()
                // navigateUp returns false when there is no destination to go back to, and in that
                // case the hosting activity is closed instead.
                if (!navHostFragment.navigateUp()) {
                    activity?.finish()
                }
            }
        }
    }
}
