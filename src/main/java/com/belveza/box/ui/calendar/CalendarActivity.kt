/*
 * Shows a list of calendars in a RecyclerView and reloads it when a page is requested. The adapter
 * is built over the view model's calendars collection. initData ties an observer to calendarList
 * and then asks for the first page. The add button opens CalendarAddActivity for a result, and any
 * RESULT_OK return requests the page again.
 */
package com.belveza.box.ui.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ItemListBinding
import app.ui.base.BaseActivity
import app.calendar.CalendarActivityHandler
import app.calendar.CalendarListObserver
import app.calendar.CalendarListViewModel
import app.calendar.adapter.CalendarHistoryAdapter
import com.belveza.box.R

class CalendarActivity : BaseActivity<ViewBinding>() {

    // Private: its getter is named apart from getViewModel(), which Java calls.
    @get:JvmName("lazyViewModel")
    private val viewModel: CalendarListViewModel by lazy { CalendarListViewModel() }

    // Private: its getter is named apart from getAdapter(), which Java calls.
    @get:JvmName("lazyAdapter")
    private val adapter: CalendarHistoryAdapter by lazy {
        // Reading viewModel.calendars here builds the view model first if it is not built yet; row
        // clicks go to a handler that holds this activity.
        CalendarHistoryAdapter(viewModel.calendars).apply { itemClickListener = CalendarActivityHandler(this@CalendarActivity) }
    }


    fun getViewModel() = viewModel

    fun getAdapter() = adapter

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is bound to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        viewModel.calendarList.observe(this, CalendarListObserver(this))
        viewModel.requestPage()
    }

    override fun initView() {
        (binding as ItemListBinding).recyclerView.adapter = adapter
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ItemListBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any screen started for a result that returns
        // RESULT_OK reloads the list; only code 100 is started here.
        if (RESULT_OK == resultCode) {viewModel.requestPage()}
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add -> startActivityForResult(
                Intent(
                    this,
                    CalendarAddActivity::class.java
                ), 100
            )
            R.id.img_back -> finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
