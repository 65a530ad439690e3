/*
 * Shows a titled list backed by viewModel.questionnaires. createBinding wraps the title bar and a
 * RecyclerView in a ListPanelCompactBinding. loadData sets the back button and the title and
 * attaches the adapter. It then registers TestRecordObserver and finally sets reportTrigger.
 * loadData reads binding, so it must run after createBinding.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.belveza.box.R

import app.databinding.ListPanelCompactBinding
import app.databinding.TitleBarBinding
import app.ui.base.BaseFragment
import app.mine.handlers.QuestionnaireHistoryViewModel
import app.mine.handlers.TestRecordClickListener
import app.mine.handlers.TestRecordObserver
import app.ui.adapter.QuestionnaireAdapter

/**
 * 测试记录
 */
class TestRecordFragment : BaseFragment() {
    val viewModel: QuestionnaireHistoryViewModel by lazy { QuestionnaireHistoryViewModel() }

    private val adapter: QuestionnaireAdapter by lazy {
        QuestionnaireAdapter(viewModel.questionnaires)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // missingId starts at the title ID and moves to the RecyclerView ID only once the title
        // has been found, so the exception names the first absent view. The fragment's own
        // layoutInflater is used in place of the inflater argument.
        val inflate = layoutInflater.inflate(R.layout.fragment_test_record, null, false)
        var missingId = R.id.include_title
        val includeTitle = inflate.findViewById<View>(R.id.include_title)
        if (includeTitle != null) {
            val mIncludeTitleBinding = TitleBarBinding.bind(includeTitle)
            val recyclerViewRecord = inflate.findViewById<RecyclerView>(R.id.recyclerView_record)
            if (recyclerViewRecord != null) {
                return ListPanelCompactBinding(
                    inflate as ConstraintLayout, mIncludeTitleBinding, recyclerViewRecord
                )
            }
            missingId = R.id.recyclerView_record
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * binding!! throws if this runs before binding is set. The casts hold because createBinding
     * either returns a ListPanelCompactBinding or throws.
     */
    override fun loadData() {
        (binding!! as ListPanelCompactBinding).listPanel.backImage.setOnClickListener(TestRecordClickListener(this))
        (binding!! as ListPanelCompactBinding).listPanel.titleText.text = "测试记录"
        (binding!! as ListPanelCompactBinding).recyclerView.adapter = adapter
        // TestRecordObserver is attached only when reportResult.f() returns false, while
        // reportTrigger.m(true) runs on every call.
        if (!viewModel.reportResult.f()) {
            viewModel.reportResult.g(this, TestRecordObserver(this))
        }
        viewModel.reportTrigger.m(true)
    }
}
