/*
 * Lists health targets and lets the user choose one. loadData attaches HealthyTargetObserver to
 * improveResult, then sets improveQuery to true, and adapter clicks go to HealthyTargetCallback.
 * The next button posts the chosen Improve as a sticky event. It sends targets with a non-empty
 * parent to the care step and all others to the physique step, where sticky Improve handlers
 * receive it.
 */
package com.belveza.box.ui.guid.fragment.target

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.RecyclerPageBinding
import app.ui.base.BaseFragment
import app.ui.base.*
import app.healthy.viewmodel.HealthyImproveViewModel
import app.healthy.viewmodel.HealthyTargetCallback
import app.healthy.viewmodel.HealthyTargetObserver
import app.healthy.adapter.HealthyTargetAdapter
import com.belveza.box.R
import com.belveza.box.bean.Improve
import com.google.android.flexbox.FlexboxLayoutManager

class HealthyTargetFragment : BaseFragment<RecyclerPageBinding>(), View.OnClickListener {
    companion object { const val DEFAULT_VALUE = -1 }

    val viewModel = HealthyImproveViewModel()
    var selectedImprove: Improve? = null
    /**
     * Holds the route chosen on the last next click: 0 for the care step, 1 for the physique step,
     * and -1 before any click.
     */
    var selectedTargetIndex: Int = -1

    @JvmField
    val targetList = mutableListOf<Improve>()
    @JvmField
    val adapterLazy = lazy {
        HealthyTargetAdapter(targetList).apply {
            itemClickListener = HealthyTargetCallback(this@HealthyTargetFragment) as (Int, Any) -> Unit
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RecyclerPageBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.includedLayout.titleText.text = getString(R.string.healthy_target)
        binding.includedLayout.backImage.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        // Worked out from the selection whenever loadData runs, so a selection that already exists
        // leaves the button enabled.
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

        // The observation is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.improveResult.observe(viewLifecycleOwner, HealthyTargetObserver(this))
        viewModel.improveQuery.value = true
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
                if (selectedImprove == null) {
                    return
                }
                eventBus.postSticky(selectedImprove)
                // a target with a parent goes on to the care step, otherwise straight to the physique step
                selectedTargetIndex = if (selectedImprove?.parent != null && selectedImprove?.parent?.isEmpty() != true) {
                    0
                } else {
                    1
                }

                // For example, if parent is empty, isEmpty() is true and the condition fails, so
                // the index is 1 and the care step is skipped. A non-empty parent gives 0.
                when (selectedTargetIndex) {
                    0 -> {
                        findNavController().navigate(R.id.action_healthy_target_to_healthy_care, null)
                    }
                    1 -> {
                        findNavController().navigate(R.id.action_healthy_target_to_physique, null)
                    }
                }
            }
        }
    }
}
