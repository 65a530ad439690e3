/*
 * Hosts the feedback screens by inflating a panel layout as its view, and leaves both view setup
 * and data loading empty.
 */
package com.belveza.box.ui.feedback

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentPanelBinding
import app.ui.base.BaseActivity

class FeedbackActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return FragmentPanelBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
