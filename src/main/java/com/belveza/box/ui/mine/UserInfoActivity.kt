/*
 * Shows a screen whose layout root, a FragmentContainerView, is wrapped in a
 * FragmentContainer3Binding; the view and data hooks do nothing.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentContainer3Binding
import app.ui.base.BaseActivity
import com.belveza.box.R

class UserInfoActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        val fragmentContainerView = layoutInflater.inflate(R.layout.activity_user_info, null, false) as FragmentContainerView
        // The same inflated view is passed as both binding arguments.
        return FragmentContainer3Binding(fragmentContainerView, fragmentContainerView)
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

}
