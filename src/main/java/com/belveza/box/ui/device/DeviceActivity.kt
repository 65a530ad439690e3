/*
 * Gives the base activity an inflated device layout binding. View setup and data loading are left
 * empty, so the screen holds only what that layout defines.
 */
package com.belveza.box.ui.device

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.belveza.box.databinding.ActivityDeviceBinding
import app.ui.base.BaseActivity

class DeviceActivity : BaseActivity<ViewBinding>() {
    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityDeviceBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
