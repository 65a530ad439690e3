/*
 * Shows the fragment-host layout through view binding and adds nothing else, since both setup
 * hooks are empty.
 */
package com.belveza.box.ui.wifi

import android.os.Bundle

import app.databinding.FragmentHostBinding
import app.ui.base.BaseActivity

class WifiActivity : BaseActivity<FragmentHostBinding>() {

    override fun createBinding(savedInstanceState: Bundle?):
            FragmentHostBinding = FragmentHostBinding.inflate(layoutInflater)

    override fun initView() { }

    override fun initData(savedInstanceState: Bundle?) { }

}
