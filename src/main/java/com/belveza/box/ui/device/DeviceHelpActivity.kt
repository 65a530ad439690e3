/*
 * Shows the help screen: initView sets the shared title bar text to the user help string, and a
 * tap on the back image closes the activity.
 */
package com.belveza.box.ui.device

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.ActivityDeviceHelpBinding
import app.ui.base.BaseActivity

class DeviceHelpActivity : BaseActivity<ViewBinding>() {
    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityDeviceHelpBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The cast holds because createBinding always returns an ActivityDeviceHelpBinding.
        val binds = binding as ActivityDeviceHelpBinding
        binds.includeTitle.titleText.text = getString(R.string.user_help)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Only the img_back id finishes the activity; any other view id is ignored.
     */
    fun onClick(view: View) {
        if (view.id == R.id.img_back) {
            finish()
        }
    }
}
