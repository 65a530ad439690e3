/*
 * Help category list whose contents depend on a selected type. loadData takes the type and title
 * from the navigation arguments, or, when `args.type` is -1, from the hosting `HelpActivity`'s
 * extras. It then attaches `HelpAdapter` over `viewModel.helpList` and registers observers for the
 * manual, Q&A and constitution categories on the view lifecycle. Finally it either fills the list
 * in code (type 0) or sets one of the view model triggers. Item clicks are handled by
 * `HelpItemClickHandler`, which is given this fragment.
 */
package com.belveza.box.ui.help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.TitleRecyclerBinding as FragmentHelpBinding
import app.ui.base.BaseFragment
import app.help.fragment.HelpFragmentArgs
import app.help.fragment.HelpItemClickHandler
import app.help.fragment.HelpListObserver
import app.help.fragment.HelpListRefreshObserver
import app.help.fragment.HelpListUpdateObserver
import app.help.fragment.HelpViewModel
import app.help.fragment.adapter.HelpAdapter
import com.belveza.box.R
import com.belveza.box.bean.Help
import com.belveza.box.ui.help.HelpActivity

/**
 * 帮助列表页面
 */
class HelpFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    /**
     * 安全参数
     */
    private val args: HelpFragmentArgs by navArgs()

    /**
     * 视图模型
     */
    val viewModel: HelpViewModel by lazy { HelpViewModel() }


    /**
     * 适配器
     */
    val adapter: HelpAdapter by lazy {
        HelpAdapter(viewModel.helpList).apply {
            // The cast checks only that the handler is a two-argument function, because the
            // parameter types are erased at runtime.
            itemClickListener = HelpItemClickHandler(this@HelpFragment) as (Int, Any) -> Unit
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
        FragmentHelpBinding.inflate(layoutInflater)

    /**
     * The type must be stored in `selectedType` before the `when` below, which branches on it.
     */
    override fun loadData() {
        //初始化帮助类型
        if (args.type == -1) {
            // With `args.type` -1, the fragment must be hosted by `HelpActivity`; any other host
            // makes this cast throw ClassCastException.
            val parent = activity as HelpActivity
            // A null type from the activity becomes -1, which matches no branch below, so no list
            // is loaded or triggered.
            viewModel.selectedType = parent.type ?: -1
            (binding as FragmentHelpBinding).title.titleText.text = parent.typeName
        } else {
            viewModel.selectedType = args.type
            // 初始化标题
            (binding as FragmentHelpBinding).title.titleText.text = args.name
        }
        (binding as FragmentHelpBinding).title.backImage.setOnClickListener(this)
        // 配置列表
        (binding as FragmentHelpBinding).recyclerView.adapter = adapter
        // 绑定手册目录结果
        viewModel.manualCategory.observe(viewLifecycleOwner, HelpListObserver(this))

        // 绑定问答目录结果
        viewModel.qaCategory.observe(viewLifecycleOwner, HelpListUpdateObserver(this))

        // 绑定体质辩别目录结果
        viewModel.constitutionCategory.observe(viewLifecycleOwner, HelpListRefreshObserver(this))

        // 处理类型变换
        when (viewModel.selectedType) {
            // Type 0 builds the top-level menu in code. Clearing first stops repeated loadData
            // calls from duplicating the four entries, and notifyDataSetChanged is needed because
            // the list is changed directly rather than through the adapter.
            0 -> {
                viewModel.helpList.clear()
                viewModel.helpList.add(Help(1, 0, name = "产品手册"))
                viewModel.helpList.add(Help(127, 1, name = "快速指南"))
                viewModel.helpList.add(Help(2, 2, name = "常见问题"))
                viewModel.helpList.add(Help(-1, -1, name = "用户反馈"))
                adapter.notifyDataSetChanged()
            }

            // Type 1 loads manual categories, which arrive at `HelpListObserver`.
            1 -> {
                viewModel.manualCategoryTrigger.value = true
            }

            // Types 2 and 3 share the `qaCategoryTrigger` path and differ only in the value sent:
            // 0 here, `args.id` for type 3.
            2 -> {
                viewModel.qaCategoryTrigger.value = 0
            }

            // `args.id` is read even when the type came from the activity, so the navigation
            // arguments still supply it.
            3 -> {
                viewModel.qaCategoryTrigger.value = args.id
            }

            // Type 4 loads constitution categories, which arrive at `HelpListRefreshObserver`; any
            // type not listed leaves the list untouched.
            4 -> {
                viewModel.constitutionCategoryTrigger.value = true
            }

        }

    }

    /**
     * 实现点击事件
     *
     * @param v View?
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // popBackStack returns false when there is nothing to pop, in which case the host
                // activity is finished.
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
