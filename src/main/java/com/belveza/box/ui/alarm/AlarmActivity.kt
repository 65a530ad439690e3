/*
 * Lists alarms in a recycler view and lets the user add new ones. The view model supplies both the
 * adapter's backing list and the observed alarm list. AlarmListObserver receives list updates, and
 * the adapter's item clicks go to AddAlarmClickHandler. When AlarmAddActivity returns RESULT_OK,
 * the list is reloaded.
 */
package com.belveza.box.ui.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.GroupRecyclerBinding as ActivityAlarmBinding
import app.alarm.support.AddAlarmClickHandler
import app.alarm.support.AlarmListObserver
import app.alarm.support.AlarmListViewModel
import app.alarm.adapter.AlarmListAdapter
import app.ui.base.BaseActivity
import com.belveza.box.R

class AlarmActivity : BaseActivity<ActivityAlarmBinding>() {

    // Private: its getter is named apart from getViewModel(), which Java calls.
    @get:JvmName("lazyViewModel")
    private val viewModel: AlarmListViewModel by lazy {
        AlarmListViewModel()
    }
    // Private: its getter is named apart from getAdapter(), which Java calls.
    @get:JvmName("lazyAdapter")
    private val adapter: AlarmListAdapter by lazy {
        // Built over viewModel.alarms, so the first use of the adapter also creates the view
        // model.
        AlarmListAdapter(viewModel.alarms).apply {
            @Suppress("UNCHECKED_CAST")
            itemClickListener = AddAlarmClickHandler(this@AlarmActivity) as (Int, Any) -> Unit
        }
    }

    fun getViewModel() = viewModel

    fun getAdapter() = adapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerViewAlarm.adapter = adapter
        // The observer is registered before refresh() starts the first load.
        viewModel.alarmList.observe(this, AlarmListObserver(this))
        viewModel.refresh()
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityAlarmBinding.inflate(layoutInflater)

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.btn_add -> {
                startActivityForResult(Intent(this, AlarmAddActivity::class.java), 100)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code 100 is not checked, so any result with RESULT_OK causes a reload.
        if (resultCode == RESULT_OK) {
            viewModel.refresh()
        }
    }
}
