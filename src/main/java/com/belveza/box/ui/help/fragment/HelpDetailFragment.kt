/*
 * Question list for one help category. Navigation arguments supply the title name and the type.
 * loadData sets the title, attaches `HelpDetailAdapter` over `viewModel.helpList`, observes
 * `qaListResult` with `HelpDetailObserver`, and finally writes the type into `qaType`. Item clicks
 * go to `HelpNameShower`. Back pops the navigation stack, or finishes the activity when nothing is
 * left to pop.
 */
package com.belveza.box.ui.help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.TitleRecyclerBinding
import app.ui.base.BaseFragment
import app.help.fragment.HelpDetailFragmentArgs
import app.help.fragment.HelpDetailObserver
import app.help.fragment.HelpListViewModel
import app.help.fragment.HelpNameShower
import app.help.fragment.adapter.HelpDetailAdapter
import com.belveza.box.R

/**
 * 帮助列表页面
 */
class HelpDetailFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    /**
     * 视图模型
     */
    val viewModel: HelpListViewModel by lazy { HelpListViewModel() }

    /**
     * 安全参数
     */
    private val detailArgs: HelpDetailFragmentArgs by navArgs()

    /**
     * 适配器
     */
    val adapter: HelpDetailAdapter by lazy {
        HelpDetailAdapter(viewModel.helpList).apply {
            // Because function parameter types are erased at runtime, this cast only checks that
            // `HelpNameShower` is a two-argument function. A mismatch surfaces when the lazy
            // adapter is first built, inside loadData.
            itemClickListener = HelpNameShower as (Int, Any) -> Unit
        }
    }

    /**
     * 初始化ViewBinding
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding =
        TitleRecyclerBinding.inflate(layoutInflater)


    /**
     * Registration comes before the `qaType` write, so `HelpDetailObserver` is already attached
     * when the type is set.
     */
    override fun loadData() {
        // 初始化标题
        (binding as TitleRecyclerBinding).title.titleText.text = detailArgs.name
        (binding as TitleRecyclerBinding).title.backImage.setOnClickListener(this)
        // 配置列表
        (binding as TitleRecyclerBinding).recyclerView.adapter = adapter
        // 绑定详情列表结果
        viewModel.qaListResult.observe(this, HelpDetailObserver(this))
        // `detailArgs.type` comes from the navigation arguments, so the fragment needs them when
        // loadData runs.
        viewModel.qaType.value = detailArgs.type
    }

    /**
     * 实现点击事件
     *
     * @param v View?
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // popBackStack returns false when there is nothing to pop; the activity is then
                // finished instead.
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val REQUEST_CODE = 0
    }
}
