/*
 * Lets the user pick one recommendation for a chosen improvement, then routes to the matching
 * remedy screen. Three sticky EventBus handlers feed it: an Improve sets the view model's standard
 * and writes its healthcode to recommendQuery, a Recommend sets the prompt text, and a HealthyPlan
 * is stored on the view model. recommendResult is observed through HealthyPhysiqueObserver, item
 * clicks go to HealthyPhysiqueCallback, and the next button posts the chosen Recommend as a sticky
 * event before navigating.
 */
package com.belveza.box.ui.guid.fragment.target

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonRecyclerBinding3
import app.ui.base.BaseFragment
import app.ui.base.*
import app.healthy.viewmodel.HealthyPhysiqueCallback
import app.healthy.viewmodel.HealthyPhysiqueObserver
import app.healthy.viewmodel.HealthyRecommendViewModel
import app.healthy.adapter.HealthyRecommendAdapter
import com.belveza.box.R
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.bean.Improve
import com.belveza.box.ui.guid.GuidActivity
import com.google.android.flexbox.FlexboxLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthyPhysiqueFragment : BaseFragment<ButtonRecyclerBinding3>(), View.OnClickListener {
    val viewModel = HealthyRecommendViewModel()

    var selectedRecommend: Improve.Recommend? = null

    companion object { const val DEFAULT_VALUE = -1 }

    @JvmField
    val recommendList = mutableListOf<Improve.Recommend>()
    @JvmField
    val adapterLazy = lazy {

        HealthyRecommendAdapter(recommendList)
            .apply {
                itemClickListener = HealthyPhysiqueCallback(this@HealthyPhysiqueFragment) as (Int, Any) -> Unit
            }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ButtonRecyclerBinding3.inflate(layoutInflater)

    override fun isDeviceBindStep3() = true

    override fun loadData() {
        binding.titleBar.run {
            titleText.text = "药材选择"
            backImage.setOnClickListener(this@HealthyPhysiqueFragment)
        }

        binding.button.setOnClickListener(this)
        if (selectedRecommend == null) {
            binding.button.isClickable = false
            binding.button.isSelected = false
        } else {
            binding.button.isClickable = true
            binding.button.isSelected = true
        }

        binding.recyclerView.run {
            // These are Flexbox library constants: direction 0 is row, wrap 1 lets items wrap onto
            // new lines, and alignItems 0 is flex-start, so items flow in wrapping rows.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = 0
                flexWrap = 1
                alignItems = 0
            }
            isNestedScrollingEnabled = false
            adapter = adapterLazy.value
        }

        viewModel.recommendResult.observe(viewLifecycleOwner, HealthyPhysiqueObserver(this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                findNavController().run {
                    if (!navigateUp()) {
                        activity?.finish()
                    }
                }
            }
            R.id.btn_next -> {
                if (selectedRecommend == null) {
                    return
                }
                eventBus.postSticky(selectedRecommend)
                // With no HealthyPlan received and a GuidActivity host, the flow goes to the guide
                // remedy step. If a plan has arrived, or the host is any other activity, it goes
                // to the remedy plan screen.
                if (viewModel.plan == null && activity is GuidActivity) {
                    findNavController().navigate(R.id.action_healthy_physique_to_guid_remedy, null)
                } else {
                    findNavController().navigate(R.id.action_healthy_physique_to_remedy_plan, null)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onHealthyPlanReceiver(plan: HealthyPlan) {
        // The plan is only stored here; btn_next reads it to choose the destination.
        viewModel.plan = plan
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImproveReceiver(recommend: Improve.Recommend) {
        // The prompt shows the name of the received recommendation. EventBus chooses this overload
        // or the Improve one by the class of the posted event.
        binding.tvTargetTitle.text =
            "改善${recommend.name}推荐饮用下列饮品，请选择"
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImproveReceiver(improve: Improve) {
        // Both branches query by healthcode and differ only in where standard comes from; a null
        // source gives 0. For example, if recommend is null and improve.standard is null, standard
        // becomes 0.
        if (improve.recommend != null) {
            viewModel.standard = improve.recommend?.standard ?: 0
            viewModel.recommendQuery.value = improve.healthcode
        } else {
            viewModel.standard = improve.standard?.toInt() ?: 0
            viewModel.recommendQuery.value = improve.healthcode
        }
    }
}
