/*
 * Guide step that records step 3 with AnalyticsTracker when its data loads. It then hands the
 * primary button to AnalysisNavListener and the secondary button to AnalysisExitListener, each
 * given this fragment.
 */
package com.belveza.box.ui.guid.fragment.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.DualButtonImageBinding
import app.ui.base.BaseFragment
import app.ui.guid.analysis.AnalysisExitListener
import app.ui.guid.analysis.AnalysisNavListener
import app.util3.AnalyticsTracker
class GuidAnalysisFragment : BaseFragment<DualButtonImageBinding>() {

    companion object {
        const val defaultValue = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DualButtonImageBinding {
        return DualButtonImageBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        AnalyticsTracker.saveGuidStep(3)
        // Both listeners get the fragment itself, so any navigation or exit happens at click time,
        // not during setup.
        binding.primaryButton.setOnClickListener(AnalysisNavListener(this))
        binding.secondaryButton.setOnClickListener(AnalysisExitListener(this))
    }

}
