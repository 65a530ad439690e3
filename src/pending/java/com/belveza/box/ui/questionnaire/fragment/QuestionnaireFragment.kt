/*
 * Shows questionnaire questions and submits answers through an upload view model. loadData sets
 * the header, attaches an adapter built from the view model's question ids and answers, registers
 * observers for the question list and the upload result, and then sets loadTrigger to start
 * loading. Answer clicks reach QuestionnaireAnswerAction, which receives the adapter and this
 * fragment. The back button pops the navigation stack or closes the activity.
 */
package com.belveza.box.ui.questionnaire.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentQuestionnaireBinding
import app.ui.base.BaseFragment
import app.questionnaire.listener.QuestionnaireAdapter
import app.questionnaire.observer.QuestionnaireAnswerAction
import app.questionnaire.observer.QuestionnaireObserver
import app.questionnaire.observer.QuestionnaireUploadViewModel
import app.questionnaire.observer.UploadResultObserver
import com.belveza.box.R

class QuestionnaireFragment : BaseFragment(), View.OnClickListener {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return FragmentQuestionnaireBinding.inflate(layoutInflater)
    }

    private val viewModel: QuestionnaireUploadViewModel by lazy { QuestionnaireUploadViewModel() }
    /**
     * Built on first access in loadData, which also creates viewModel, whose lists it reads.
     */
    private val adapter: QuestionnaireAdapter by lazy {
        QuestionnaireAdapter(
            viewModel.questionnaireIds,
            viewModel.answers
        ).apply { itemClickListener = QuestionnaireAnswerAction(this, this@QuestionnaireFragment) }
    }


    override fun loadData() {
        binding.let {
            it as FragmentQuestionnaireBinding
            with(it.includedLayout) {
                titleText.text = getString(R.string.physique_questionnaire)
                backImage.setOnClickListener(this@QuestionnaireFragment)
            }
            it.recyclerView.adapter = adapter
        }
        // The owner is the fragment itself rather than its view lifecycle, so these observers stay
        // registered until the fragment is destroyed.
        viewModel.questionnaires.observe(this, QuestionnaireObserver(this))
        viewModel.uploadResult.observe(this, UploadResultObserver(this))
        viewModel.loadTrigger.value = true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                val navController = NavHostFragment.findNavController(this)
                // When nothing can be popped, the hosting activity is finished, if still attached.
                if (!navController.popBackStack()) activity?.finish()
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

}
