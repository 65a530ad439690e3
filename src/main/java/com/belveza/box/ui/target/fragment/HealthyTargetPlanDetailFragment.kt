/*
 * Shows one healthy plan's details and lets the user stop it. loadData wires the title bar, the
 * stop button and the step list, and attaches two observers to the view model. It then copies the
 * navigation arguments into the view model and, as its last step, writes drinkNo into
 * drinkNoTrigger. The step adapter is built over planSteps, so whatever fills that list is what
 * the list shows. buildStep turns a plan and one time into a step whose action names each event
 * scheduled at that time.
 */
package com.belveza.box.ui.target.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentHealthyTargetPlanDetailBinding
import app.healthy.target.plan.DrinkStopLambda
import app.healthy.target.plan.HealthyPlanDetailObserver
import app.healthy.target.plan.HealthyTargetPlanDetailFragmentArgs
import app.healthy.target.plan.HealthyTargetPlanDetailViewModel
import app.healthy.target.plan.PlanDetailClickObserver
import app.remind.detail.RemindStepAdapter
import app.ui.base.BaseFragment
import app.ui.dialog.ShortTipsDialog
import com.belveza.box.R
import com.belveza.box.bean.HealthyPlan

class HealthyTargetPlanDetailFragment : BaseFragment<FragmentHealthyTargetPlanDetailBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Navigation arguments that supply drinkNo and isStop, both read in loadData.
     */
    private val argsViewModel: HealthyTargetPlanDetailFragmentArgs by navArgs()
    val viewModel by lazy { HealthyTargetPlanDetailViewModel() }
    /**
     * Exposed as a plain field; the adapter is built over this same list instance.
     */
    @JvmField
    val planSteps = ArrayList<HealthyPlan.PlanStep>()
    /**
     * Keeps the Lazy itself, so the adapter below is created over planSteps only on its first
     * read.
     */
    @JvmField
    val adapterLazy = lazy { RemindStepAdapter(planSteps, false) }
    private val adapter by adapterLazy
    private val stopDialog by lazy {
        ShortTipsDialog(requireActivity()).apply {
            setContentText(getString(R.string.is_confirm_stop_plan))
            // The second callback value is cast to Boolean before both values are passed to
            // DrinkStopLambda along with this fragment.
            setOnConfirmListener { type, isStop -> DrinkStopLambda(this@HealthyTargetPlanDetailFragment)(type, isStop as Boolean) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentHealthyTargetPlanDetailBinding {
        return FragmentHealthyTargetPlanDetailBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.includeTitle.tvTitle.text = "饮疗计划查看"
        with(binding) {
            includeTitle.imgBack.setOnClickListener(this@HealthyTargetPlanDetailFragment)
            btnStop.setOnClickListener(this@HealthyTargetPlanDetailFragment)
            recyclerViewRemind.adapter = adapter
        }
        // Both observers take the fragment itself as owner, not viewLifecycleOwner.
        viewModel.healthyPlanDetail.observe(this, HealthyPlanDetailObserver(this))
        viewModel.stopResult.observe(this, PlanDetailClickObserver(this))
        viewModel.drinkNo = argsViewModel.drinkNo
        // The stop button is hidden when the arguments say the plan is already stopped.
        binding.btnStop.isVisible = !argsViewModel.isStop

        // Written last, after drinkNo is stored and both observers are attached.
        viewModel.drinkNoTrigger.value = viewModel.drinkNo
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val navController = findNavController()
                // navigateUp returns false when there is nothing to pop in this graph, for example
                // at the start destination, so the hosting activity is finished instead.
                if (!navController.navigateUp()) {
                    activity?.finish()
                }
            }
            R.id.btn_stop -> stopDialog.show()
        }
    }

    /**
     * Each plan time that exactly equals time is appended to action in a fixed order: tea name,
     * then moisture test, then constitution test. Example, starting from an empty action:
     * drinktime and moisturetime both "08:00" with time "08:00" give teaname, a newline, then
     * 水分测试.
     */
    fun buildStep(plan: HealthyPlan, index: Int, time: String): HealthyPlan.PlanStep {
        val step = HealthyPlan.PlanStep(index, time)
        // An empty plan time is skipped, so an empty time argument never matches it.
        if (plan.drinktime.isNotEmpty() && plan.drinktime == time) {
            step.action += plan.teaname
        }
        if (plan.moisturetime.isNotEmpty() && plan.moisturetime == time) {
            step.action += if (step.action.isEmpty()) "水分测试" else "\n水分测试"
        }
        if (plan.constitutiontime.isNotEmpty() && plan.constitutiontime == time) {
            val constitutionday = plan.constitutionday
            // Codes "1" to "6" map to Monday through Saturday and "0" to Sunday; any other value,
            // including empty, adds no suffix.
            val extra = when (constitutionday) {
                "1" -> "(仅周一)"
                "2" -> "(仅周二)"
                "3" -> "(仅周三)"
                "4" -> "(仅周四)"
                "5" -> "(仅周五)"
                "6" -> "(仅周六)"
                "0" -> "(仅周日)"
                else -> ""
            }

            // A newline is added only when something comes before it, so a step holding only the
            // constitution test has no leading line break.
            step.action += if (step.action.isEmpty()) {
                "体质测试${extra}"
            } else {
                "\n体质测试${extra}"
            }
        }
        return step
    }
}
