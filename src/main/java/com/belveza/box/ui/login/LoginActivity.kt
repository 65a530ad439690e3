/*
 * Shows the login screen with a FragmentBinding layout, and finishes itself during parameter setup
 * when its launch intent carries the brought-to-front flag, so an existing task is reused instead.
 */
package com.belveza.box.ui.login

import android.content.Intent
import android.os.Bundle
import app.databinding.FragmentBinding
import app.ui.base.BaseActivity

/**
 * 登录页面
 *
 *
 */
class LoginActivity : BaseActivity<FragmentBinding>() {

    override fun initParams() {
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //已有的任务被带到前台时，就finish掉当前的Activity
            finish()
            return
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): FragmentBinding {

        return FragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
