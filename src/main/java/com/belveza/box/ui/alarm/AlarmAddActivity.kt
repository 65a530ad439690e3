package com.belveza.box.ui.alarm

import android.os.Bundle
import app.databinding.FragmentBinding
import app.ui.base.BaseActivity

/**
 * Adds or edits an alarm (the only activity that listens to EventBus by default, see BaseActivity).
 * Its screen joins with the alarm issue, with app/alarm/support.
 */
class AlarmAddActivity : BaseActivity<FragmentBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): FragmentBinding = FragmentBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {}
}
