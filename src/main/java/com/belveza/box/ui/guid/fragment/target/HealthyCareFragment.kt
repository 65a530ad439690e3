/*
 * Shows the care options under a chosen health target and lets the user pick one. A sticky Improve
 * event supplies the parent target: its name becomes the title and its id is written to the view
 * model's parentResult. careResult is observed through HealthyCareObserver, and list clicks go to
 * HealthyCareCallback. The next button re-posts the chosen Improve as a sticky event, then
 * navigates to the physique step.
 */
package com.belveza.box.ui.guid.fragment.target

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonListBinding
import app.ui.base.BaseFragment
import app.ui.base.*
import app.healthy.viewmodel.HealthyCareCallback
import app.healthy.viewmodel.HealthyCareObserver
import app.healthy.viewmodel.HealthyCareViewModel
import app.healthy.adapter.HealthyImproveAdapter
import com.belveza.box.R
import com.belveza.box.bean.Improve
import com.google.android.flexbox.FlexboxLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthyCareFragment : BaseFragment<ButtonListBinding>(), View.OnClickListener {
    /**
     * While this is null, loadData greys out the next button and onClick ignores that button.
     */
    var selectedImprove: Improve? = null

    companion object { const val DEFAULT_VALUE = -1 }

    @JvmField
    val improveList = mutableListOf<Improve>()
    @JvmField
    val adapterLazy = lazy {
        HealthyImproveAdapter(improveList).apply {
            itemClickListener = HealthyCareCallback(this@HealthyCareFragment) as (Int, Any) -> Unit
        }
    }
    val viewModel = HealthyCareViewModel()

    override fun isDeviceBindStep3() = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ButtonListBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.titleBar.backImage.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        // The button state is worked out from the current selection only when loadData runs, so a
        // later change of selection has to update it somewhere else.
        if (selectedImprove == null) {
            binding.button.isClickable = false
            binding.button.isSelected = false
        } else {
            binding.button.isClickable = true
            binding.button.isSelected = true
        }

        binding.recyclerView.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = 0
                flexWrap = 1
                alignItems = 0
            }

            isNestedScrollingEnabled = false
            adapter = adapterLazy.value
        }

        viewModel.careResult.observe(viewLifecycleOwner, HealthyCareObserver(this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                findNavController().run {
                    // navigateUp returns false when the graph has no earlier destination, so the
                    // hosting activity is closed instead.
                    if (!navigateUp()) {
                        activity?.finish()
                    }
                }
            }
            R.id.btn_next -> {
                if (selectedImprove == null) {
                    return
                }
                eventBus.postSticky(selectedImprove)
                findNavController().navigate(R.id.action_healthy_care_to_healthy_physique, null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImproveReceiver(improve: Improve) {
        // postSticky keeps only the latest event of each class, so once this fragment has posted
        // its own selection, the Improve delivered again may be that selection rather than the
        // parent. The early return keeps the chosen item's name as the title and does not reset
        // parentResult.
        if (selectedImprove != null) {
            binding.titleBar.titleText.text = selectedImprove?.healthname ?: ""
            return
        }
        binding.titleBar.titleText.text = improve.healthname
        binding.tvTargetTitle.visibility = if (improve.recommend != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewModel.parentResult.value = improve.id.toString()
    }
}
