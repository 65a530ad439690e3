/*
 * Guide step that records step 4 with AnalyticsTracker. It then wires the primary button to
 * PhysiqueNavListener and the secondary button to PhysiqueExitListener, both given this fragment.
 */
package com.belveza.box.ui.guid.fragment.physique

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.DualButtonCardBinding
import app.ui.base.BaseFragment
import app.ui.guid.physique.PhysiqueExitListener
import app.ui.guid.physique.PhysiqueNavListener
import app.util3.AnalyticsTracker
class GuidPhysiqueFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val defaultValue = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return DualButtonCardBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        AnalyticsTracker.saveGuidStep(4)
        (binding!! as DualButtonCardBinding).primaryButton.setOnClickListener(PhysiqueNavListener(this))
        (binding!! as DualButtonCardBinding).secondaryButton.setOnClickListener(PhysiqueExitListener(this))
    }

    /**
     * Always returns true and does nothing else, unlike GuidStartFragment, whose override counts
     * back presses toward exiting.
     */
    override fun isGuidAnalysis(): Boolean {
        return true
    }
}
