/*
 * Hosts a screen in a plain fragment-container layout; it needs no data loading or view setup of
 * its own.
 */
package com.belveza.box.ui.water

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentContainerBinding
import app.ui.base.BaseActivity

class AnalysisActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        // Returns the container binding as a ViewBinding to match the base class's type parameter.
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }
}
