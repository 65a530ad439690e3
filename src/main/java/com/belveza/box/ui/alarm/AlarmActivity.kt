package com.belveza.box.ui.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.core.databinding.ActivityAlarmBinding
import app.alarm.support.AddAlarmClickHandler
import app.alarm.support.AlarmListObserver
import app.alarm.support.AlarmListViewModel
import app.alarm.adapter.AlarmListAdapter
import app.ui.base.BaseActivity
import com.belveza.box.R

class AlarmActivity : BaseActivity<ActivityAlarmBinding>() {

    private val viewModel: AlarmListViewModel by lazy {
        AlarmListViewModel()
    }
    private val adapter: AlarmListAdapter by lazy {
        // The adapter is bound to viewModel.alarms, so refresh() must update that collection for
        // the list to change.
        AlarmListAdapter(viewModel.alarms).apply {
            itemClickListener = AddAlarmClickHandler(this@AlarmActivity)
        }
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerViewAlarm.adapter = adapter
        viewModel.alarmList.observe(this, AlarmListObserver(this))
        // Loads once on creation; later reloads happen only after an add returns RESULT_OK.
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
                // The request code is not checked in onActivityResult, so any OK result triggers a
                // refresh.
                startActivityForResult(Intent(this, AlarmAddActivity::class.java), 100)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed adds leave the list as is.
        if (resultCode == RESULT_OK) {
            viewModel.refresh()
        }
    }
}
