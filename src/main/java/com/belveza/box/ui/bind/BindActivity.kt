/*
 * Hosts the device-binding screen by inflating ActivityBindBinding as its layout, with no extra
 * data loading or view setup.
 */
package com.belveza.box.ui.bind

import android.os.Bundle
import com.belveza.box.databinding.ActivityBindBinding
import app.ui.base.BaseActivity

/**
 * 绑定设备
 */
class BindActivity : BaseActivity<ActivityBindBinding>() {

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityBindBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

}
