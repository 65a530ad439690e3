/*
 * Guide screen for the physique test, with a header, a next button and a second button that opens
 * QuestionnaireActivity. All clicks go through onClick. Next disables the primary button and sets
 * the view model step to true, and results go to PhysiqueTestObserver. Once the questionnaire has
 * been opened, every later onStart repeats the next-button step.
 */
package com.belveza.box.ui.guid.fragment.physique

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonIncludeImageBinding
import app.ui.base.BaseFragment
import app.ui.guid.physique.PhysiqueTestObserver
import app.common.main.ui.guid.start.physique.PhysiqueTestViewModel
import com.belveza.box.R
import com.belveza.box.ui.questionnaire.QuestionnaireActivity

class PhysiqueTestFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    val viewModel by lazy {
        PhysiqueTestViewModel()
    }

    @JvmField
    var questionnaireOpened = false

    companion object {
        const val defaultValue = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return ButtonIncludeImageBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding!! as ButtonIncludeImageBinding).contentInclude.titleText.text = "体质测试引导"
        (binding!! as ButtonIncludeImageBinding).contentInclude.backImage.setOnClickListener(this)
        (binding!! as ButtonIncludeImageBinding).primaryButton.setOnClickListener(this)
        (binding!! as ButtonIncludeImageBinding).secondaryButton.setOnClickListener(this)
        // Uses the fragment itself as owner rather than its view lifecycle, so the observer stays
        // active until the fragment is destroyed.
        viewModel.resultData.observe(this, PhysiqueTestObserver(this))
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.img_back -> {
                if (!findNavController().navigateUp()){
                    activity?.finish()
                }
            }

            R.id.btn_other -> {
                questionnaireOpened = true
                // If the fragment has no activity, the launch is skipped, but the flag is already
                // set, so the next onStart still advances.
                activity?.let { targetActivity ->
                    val myIntent = Intent(requireContext(), QuestionnaireActivity::class.java)
                    // The launch carries the boolean extra IS_GUID set to true.
                    myIntent.putExtra("IS_GUID", true)
                    targetActivity.startActivity(myIntent)
                }
            }

            R.id.btn_next -> {
                (binding!! as ButtonIncludeImageBinding).primaryButton.isClickable = false
                viewModel.stepData.value = true
            }
        }
    }

    // Returning from the questionnaire continues the guide
    override fun onStart() {
        super.onStart()
        // onStart also runs when the screen first appears, so this flag check keeps a fresh screen
        // from advancing on its own.
        if (questionnaireOpened){
            (binding!! as ButtonIncludeImageBinding).primaryButton.isClickable = false
            viewModel.stepData.value = true
        }
    }
}
