/*
 * Shows a list of reports in a RecyclerView whose adapter wraps ReportViewModel's reportList and
 * routes child clicks to ReportClickListener. initView attaches the adapter, passes the fragment's
 * list, loading and empty observers to the view model, and then sets the refresh trigger and both
 * display flags to true.
 */
package com.belveza.box.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import box.app.main.databinding.FragmentReportBinding
import app.ui.base.BaseFragment
import box.app.main.ui.home.page.ReportClickListener
import box.app.main.ui.home.page.ReportEmptyObserver
import app.report.observer.ReportListObserver
import box.app.main.ui.home.page.ReportStateObserver
import box.app.main.ui.home.page.ReportViewModel
import box.app.main.ui.home.page.adapter.ReportAdapter

class ReportFragment : BaseFragment() {

    val viewModel by lazy { ReportViewModel() }
    val reportAdapter by lazy { ReportAdapter(viewModel.reportList).apply { setOnChildClickListener(ReportClickListener(this@ReportFragment)) } }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The cast needs binding to be the FragmentReportBinding made by onCreateBinding.
     */
    override fun initView() {
        (binding!! as FragmentReportBinding).recyclerViewReport.adapter = reportAdapter

        viewModel.reportListLiveData.f(this, ReportListObserver(this))
        viewModel.loadingLiveData.f(this, ReportStateObserver(this))
        viewModel.emptyLiveData.f(this, ReportEmptyObserver(this))

        // Observers are registered before these values are set to true, and isShowEmpty and
        // isShowLoading are both set after refreshTrigger.
        viewModel.refreshTrigger.l(true)
        viewModel.apply {
            isShowEmpty.l(true)
            isShowLoading.l(true)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding {
        return FragmentReportBinding.inflate(layoutInflater)
    }
}
