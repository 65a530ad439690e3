/*
 * Shows a questionnaire as a list and reacts to the load and upload results published by a view
 * model. initData sets the title and adapter, reads a flag from the intent, registers two
 * observers and then sets loadTrigger to start loading. The adapter shares the view model's
 * question list and answer store. Answer clicks go to a handler that holds both the adapter and
 * this activity.
 */
package com.belveza.box.ui.questionnaire

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityQuestionnaireBinding
import app.ui.base.BaseActivity
import app.ui.questionnaire.AnswerChangeHandler
import app.ui.questionnaire.QuestionnaireListObserver
import app.ui.questionnaire.QuestionnaireResultObserver
import app.ui.questionnaire.QuestionnaireViewModel
import app.questionnaire.listener.QuestionnaireAdapter
import com.belveza.box.R

class QuestionnaireActivity : BaseActivity<ViewBinding>() {
    val viewModel by lazy { QuestionnaireViewModel() }
    @JvmField
    val adapterDelegate = lazy { QuestionnaireAdapter(viewModel.questionnaireList, viewModel.answers).apply { itemClickListener = AnswerChangeHandler(this, this@QuestionnaireActivity) } }
    private val adapter by adapterDelegate
    @JvmField
    var skipReport = false
    companion object {
        const val initialIndex = 0
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityQuestionnaireBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.let {
            it as ActivityQuestionnaireBinding
            it.includedLayout.titleText.text = getString(R.string.physique_questionnaire)
            it.recyclerView.adapter = adapter
            // False when the launching intent lacks the extra.
            skipReport = intent.getBooleanExtra("IS_GUID", false)
        }
        viewModel.questionnaires.observe(this, QuestionnaireListObserver(this))
        viewModel.uploadResult.observe(this, QuestionnaireResultObserver(this))
        // Setting the trigger starts the load, and the observers registered above receive its
        // outcome.
        viewModel.loadTrigger.value = true
    }

    fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }
}
