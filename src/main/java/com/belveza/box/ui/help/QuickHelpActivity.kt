/*
 * Shows the quick-guide list. initView wires the back button and attaches an adapter backed by the
 * view model's `manualList`. initData registers `QuickHelpObserver` on `manualListResult`, then
 * writes the requested type into `manualType`. The adapter is created lazily on first use, which
 * happens in initView.
 */
package com.belveza.box.ui.help

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityQuickHelpBinding
import app.ui.base.BaseActivity
import app.help.ui.ManualListViewModel
import app.help.ui.QuickHelpObserver
import app.help.fragment.adapter.QuickHelpAdapter
import com.belveza.box.R

/**
 * 快速指南页面
 */
class QuickHelpActivity : BaseActivity<ViewBinding>(), View.OnClickListener {
    /**
     * A missing "TYPE" extra yields 127; the value is null only when there is no intent.
     */
    val typeValue: Int? by lazy { intent?.getIntExtra("TYPE", 127) }

    /**
     * 视图模型
     */
    val viewModel: ManualListViewModel by lazy { ManualListViewModel() }

    /**
     * 适配器
     */
    val adapter: QuickHelpAdapter by lazy { QuickHelpAdapter(viewModel.manualList) }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding =
        ActivityQuickHelpBinding.inflate(layoutInflater)


    override fun initView() {
        // 返回按钮
        (binding as ActivityQuickHelpBinding).imgBack.setOnClickListener(this)
        // 配置列表
        (binding as ActivityQuickHelpBinding).recyclerView.adapter = adapter
    }

    /**
     * Activity数据初始化方法
     *
     * @param savedInstanceState Bundle?
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 绑定手册列表结果
        viewModel.manualListResult.observe(this, QuickHelpObserver(this))
        // `manualType` is written after the observer is registered, and 127 replaces a null type,
        // so the observer is in place before the type that drives the list result is set.
        viewModel.manualType.value = typeValue ?: 127
    }

    /**
     * 实现点击事件
     *
     * @param v View?
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Back simply finishes this activity, since it has no navigation stack of its own.
            R.id.img_back -> finish()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val REQUEST_CODE = 0
    }
}
