/*
 * Hosts the device-naming screen by inflating ActivityDeviceNameBinding; view and data setup are
 * empty, so everything shown comes from that layout.
 */
package com.belveza.box.ui.name

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.core.box.databinding.ActivityDeviceNameBinding
import app.ui.base.BaseActivity

class DeviceNameActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityDeviceNameBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

}
