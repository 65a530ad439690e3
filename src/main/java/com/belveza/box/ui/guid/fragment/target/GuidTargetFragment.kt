/*
 * Records guide step 5 with AnalyticsTracker when data loads. It then wires the two-button layout:
 * the primary button gets GuidTargetNextListener and the secondary gets GuidTargetFinishListener,
 * and both are given this fragment.
 */
package com.belveza.box.ui.guid.fragment.target

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util3.AnalyticsTracker
import app.databinding.TwoButtonBinding2
import app.ui.base.BaseFragment
import app.healthy.viewmodel.GuidTargetFinishListener
import app.healthy.viewmodel.GuidTargetNextListener

class GuidTargetFragment : BaseFragment<TwoButtonBinding2>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflates with the fragment's own layoutInflater, so the inflater and container passed in go
     * unused.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = TwoButtonBinding2.inflate(layoutInflater)

    override fun loadData() {
        AnalyticsTracker.saveGuidStep(5)
        binding.primaryButton.setOnClickListener(GuidTargetNextListener(this))
        binding.secondaryButton.setOnClickListener(GuidTargetFinishListener(this))
    }

    override fun isGuidAnalysis() = true
}
