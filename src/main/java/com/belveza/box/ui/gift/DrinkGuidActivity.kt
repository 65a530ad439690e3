/*
 * Supplies BaseActivity with a binding inflated from ActivityDrinkGuidBinding, and overrides the
 * initView and initData hooks with empty bodies, so it adds no setup beyond that layout.
 */
package com.belveza.box.ui.gift

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.belveza.box.databinding.ActivityDrinkGuidBinding
import app.ui.base.BaseActivity

class DrinkGuidActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding =
        ActivityDrinkGuidBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
