/*
 * Guide screen for the analysis test. It sets the header title, sends back and next clicks through
 * its own onClick, and passes view model results to AnalysisTestObserver. Pressing next disables
 * the button and sets the step value to true.
 */
package com.belveza.box.ui.guid.fragment.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonHeaderBinding
import app.ui.base.BaseFragment
import app.ui.guid.analysis.AnalysisTestObserver
import app.common.main.ui.guid.start.analysis.AnalysisTestViewModel
import com.belveza.box.R

class AnalysisTestFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    private val viewModel by lazy {
        AnalysisTestViewModel()
    }

    companion object {
        const val defaultValue = 0
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return ButtonHeaderBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding!! as ButtonHeaderBinding).titleBar.titleText.text = "水分测试引导"
        (binding!! as ButtonHeaderBinding).titleBar.backImage.setOnClickListener(this)
        (binding!! as ButtonHeaderBinding).button.setOnClickListener(this)
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed and stays off any later binding.
        viewModel.resultData.observe(viewLifecycleOwner, AnalysisTestObserver(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // navigateUp returns false when there is nothing to pop back to, so the activity
                // is closed instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            R.id.btn_next -> {
                (binding!! as ButtonHeaderBinding).button.isClickable = false
                viewModel.stepData.value = true
            }
        }
    }
}
