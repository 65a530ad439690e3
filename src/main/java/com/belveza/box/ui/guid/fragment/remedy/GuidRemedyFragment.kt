/*
 * Inflates the guide remedy layout and, in loadData, records guide step 3 with AnalyticsTracker
 * and attaches click listeners, each given this fragment, to the next and overlap buttons.
 */
package com.belveza.box.ui.guid.fragment.remedy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util3.AnalyticsTracker
import com.belveza.box.databinding.FragmentGuidRemedyBinding
import app.ui.base.BaseFragment
import app.guid.remedy.listener.GuidRemedyFindPlanClickListener
import app.guid.remedy.listener.GuidRemedyHomeClickListener

/**
 *  Guide step with the sequence chart and the next / overlap actions.
 */
class GuidRemedyFragment : BaseFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun isGuidAnalysis(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): ViewBinding {
        return FragmentGuidRemedyBinding.inflate(layoutInflater)
    }

    /**
     * The binding field is typed as plain ViewBinding, so each use casts it to the
     * FragmentGuidRemedyBinding that createBinding returns; the !! throws if binding is still null
     * when this runs.
     */
    override fun loadData() {
        AnalyticsTracker.saveGuidStep(3)

        (binding!! as FragmentGuidRemedyBinding).btnNext.setOnClickListener(GuidRemedyFindPlanClickListener(this))
        (binding!! as FragmentGuidRemedyBinding).btnOverlap.setOnClickListener(GuidRemedyHomeClickListener(this))
    }
}
