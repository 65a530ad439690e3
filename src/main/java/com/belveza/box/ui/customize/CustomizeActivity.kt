/*
 * Only inflates the fragment host layout; initView and initData do nothing, so the hosted
 * fragments do all the work.
 */
package com.belveza.box.ui.customize

import android.os.Bundle
import app.databinding.FragmentHostAltBinding
import app.ui.base.BaseActivity

/**
 * 设备问答: hosts the device Q&A screens (nav_customize: the list, the add/edit form, the bulk-add errors).
 */
class CustomizeActivity : BaseActivity<FragmentHostAltBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): FragmentHostAltBinding =
        FragmentHostAltBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
