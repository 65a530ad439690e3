/*
 * Displays a one-button onboarding screen that records guide step 2 with AnalyticsTracker each
 * time loadData runs. Its button clicks go to GuidUserNextListener, which receives this fragment.
 */
package com.belveza.box.ui.guid.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ButtonImageBinding
import app.ui.base.BaseFragment
import app.ui.guide.user.GuidUserNextListener
import app.util3.AnalyticsTracker
class GuidUserFragment : BaseFragment<ButtonImageBinding>() {
    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ButtonImageBinding = ButtonImageBinding.inflate(layoutInflater)

    override fun isGuidAnalysis(): Boolean {
        return true
    }

    override fun loadData() {
        AnalyticsTracker.saveGuidStep(2)
        binding.button.setOnClickListener(GuidUserNextListener(this))
    }
}
