/*
 * Hosts the guide screens in one activity whose layout comes from FragmentContainerBinding2; it
 * does no data or view setup of its own.
 */
package com.belveza.box.ui.guid

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentContainerBinding2
import app.ui.base.BaseActivity

class GuidActivity : BaseActivity<FragmentContainerBinding2>() {

    override fun createBinding(savedInstanceState: Bundle?): FragmentContainerBinding2 {
        return FragmentContainerBinding2.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

}
