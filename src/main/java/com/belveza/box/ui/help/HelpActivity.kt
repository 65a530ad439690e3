/*
 * Hosts the help screens, lazily reading the "TYPE" extra (defaulting to -1) and the "TYPE_NAME"
 * extra. HelpFragment reads these when its own type argument is -1; both init hooks here do
 * nothing.
 */
package com.belveza.box.ui.help

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentPageBinding
import app.ui.base.BaseActivity

/**
 * 帮助页面
 */
class HelpActivity : BaseActivity<ViewBinding>() {
    val type: Int? by lazy { intent?.getIntExtra("TYPE", -1) }
    val typeName: String? by lazy { intent?.getStringExtra("TYPE_NAME") }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding =
        FragmentPageBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


}
