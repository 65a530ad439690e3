/*
 * Shows one tea's details. initData reads the tea id from the launching intent, registers
 * TeaDetailObserver on teaDetail, and then sets teaId on TeaDetailViewModel as a string.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import android.view.View
import app.databinding.CollapsingHeaderBinding
import app.tea.observers.TeaDetailObserver
import app.tea.observers.TeaDetailViewModel
import app.ui.base.BaseActivity
import com.belveza.box.R

class TeaDetailActivity : BaseActivity<CollapsingHeaderBinding>() {

    private val viewModel = TeaDetailViewModel()
    override fun createBinding(savedInstanceState: Bundle?) =
        CollapsingHeaderBinding.bind(layoutInflater.inflate(R.layout.activity_tea_detail, null, false))

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing TEA_ID extra yields 0, which is then passed on as "0".
        val teaId = intent.getIntExtra("TEA_ID", 0)
        viewModel.teaDetail.observe(this, TeaDetailObserver(this))
        // Set after the observer is attached, so any teaDetail update it leads to is received.
        viewModel.teaId.value = teaId.toString()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }
}
