/*
 * Sets FragmentSlotBinding2 as this activity's view and adds no behaviour of its own, since both
 * setup hooks are left empty.
 */
package com.belveza.box.ui.target

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentSlotBinding2
import app.ui.base.BaseActivity

class HealthyTargetActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return FragmentSlotBinding2.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {}
}
