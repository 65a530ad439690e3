/*
 * Shows a history list with a button that clears it. The adapter is built over the view model's
 * selectedIds rather than over the history itself. initData attaches observers for the history and
 * for the clear result, then sets resultTrigger to true to start a load. The same trigger is set
 * again when a started screen returns RESULT_OK. Tapping the action button sets clearTrigger and
 * shows a loading dialog.
 */
package com.belveza.box.ui.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.GroupListBinding
import app.ui.base.BaseActivity
import app.calendar.CalendarHistoryClearObserver
import app.calendar.CalendarHistoryObserver
import app.calendar.CalendarHistoryViewModel
import app.calendar.HistoryItemHandler
import app.calendar.adapter.CalendarAdapter
import com.belveza.box.R

class CalendarHistoryActivity : BaseActivity<ViewBinding>() {

    // Private: its getter is named apart from getViewModel(), which Java calls.
    @get:JvmName("lazyViewModel")
    private val viewModel: CalendarHistoryViewModel by lazy { CalendarHistoryViewModel() }

    // Private: its getter is named apart from getAdapter(), which Java calls.
    @get:JvmName("lazyAdapter")
    private val adapter: CalendarAdapter by lazy {
        // Building the adapter reads viewModel.selectedIds, so the view model is built first if
        // needed; row clicks go to a handler that holds this activity.
        CalendarAdapter(viewModel.selectedIds).apply {
            itemClickListener = HistoryItemHandler(this@CalendarHistoryActivity)
        }
    }


    fun getViewModel() = viewModel

    fun getAdapter() = adapter

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.calendarHistory.observe(this, CalendarHistoryObserver(this))
        viewModel.clearResult.observe(this, CalendarHistoryClearObserver(this))
        // Both observers are attached before this line, so the load's result and any clear result
        // have a receiver.
        viewModel.resultTrigger.value = true
    }

    override fun initView() {
        (binding as GroupListBinding).actionPanel.titleText.text = getString(R.string.history_record)
        (binding as GroupListBinding).actionPanel.button.text = getString(R.string.clear)

        (binding as GroupListBinding).recyclerView.adapter = adapter
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return GroupListBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting a MutableLiveData to true again still notifies its observers, so a repeated true
        // starts a new load.
        if (RESULT_OK == resultCode) {viewModel.resultTrigger.value = true}
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.btn_action -> {
                viewModel.clearTrigger.value = true
                // The dialog is shown right after the clear is triggered, while the result is
                // still pending.
                showDialog(getString(R.string.loading))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
