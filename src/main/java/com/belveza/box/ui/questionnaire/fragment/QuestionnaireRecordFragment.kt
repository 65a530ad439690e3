/*
 * Lists past questionnaire reports. loadData sets the header title and back button, attaches an
 * adapter over the view model's questionnaires, observes questionnaireHistory, and then sets the
 * trigger to request data. Clicks on list items go to a ReportListItemAction bound to this
 * fragment.
 */
package com.belveza.box.ui.questionnaire.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentQuestionnaireReportListBinding
import app.ui.base.BaseFragment
import app.questionnaire.listener.RecordAdapter
import app.questionnaire.observer.QuestionnaireHistoryViewModel
import app.questionnaire.observer.RecordObserver
import app.questionnaire.observer.ReportListItemAction
import com.belveza.box.R

class QuestionnaireRecordFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    val viewModel by lazy { QuestionnaireHistoryViewModel() }
    @JvmField
    val adapter = lazy { RecordAdapter(viewModel.questionnaires).apply { itemClickListener = ReportListItemAction(this@QuestionnaireRecordFragment) } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return FragmentQuestionnaireReportListBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.let {
            it as FragmentQuestionnaireReportListBinding
            with(it.includedLayout) {
                // A literal title rather than a string resource, unlike the other questionnaire
                // screens.
                titleText.text = "体质报告列表"
                backImage.setOnClickListener(this@QuestionnaireRecordFragment)
            }
            it.recyclerView.adapter = adapter.value
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed, while the fragment can live on.
        viewModel.questionnaireHistory.observe(viewLifecycleOwner, RecordObserver(this))
        viewModel.trigger.value = true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                val navController = NavHostFragment.findNavController(this)
                // popBackStack returns false when nothing can be popped, such as at the graph's
                // start destination; the hosting activity is then closed, if still attached.
                if (!navController.popBackStack()) activity?.finish()
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

}
