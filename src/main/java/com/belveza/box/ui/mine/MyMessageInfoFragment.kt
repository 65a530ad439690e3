/*
 * Shows one category of messages, chosen by the navigation argument type, loaded page by page.
 * loadData copies type into infoViewModel, sets the title, installs the scroll listener and
 * adapter, registers three observers, loads page pageNo and sends the matching read trigger. The
 * scroll listener, observers and click handlers all receive this fragment, and pageNo, firstLoad
 * and firstLoadMessage are public fields they can reach.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.databinding.MyMessageBinding
import app.mine.handlers.MessageInfoNavigator
import app.mine.handlers.MessageInfoScrollListener
import app.mine.handlers.MyMessageInfoFragmentArgs
import app.mine.handlers.MyMessageInfoViewModel
import app.mine.handlers.MyMessageInfoClickListener
import app.mine.handlers.MyMessageInfoObserver
import app.mine.handlers.MyMessageInfoErrorObserver2
import app.ui.mine.MyMessageInfoAllReadObserver
import app.ui.adapter.MessageInfoAdapter
import app.ui.base.BaseFragment

class MyMessageInfoFragment : BaseFragment<MyMessageBinding>() {

    private val args: MyMessageInfoFragmentArgs by navArgs()

    val infoViewModel: MyMessageInfoViewModel by lazy {
        MyMessageInfoViewModel()
    }

    val adapter: MessageInfoAdapter by lazy {
        // Built on first access, which is the adapter assignment in loadData, so it reads
        // infoViewModel.type only after loadData has set it from args.
        MessageInfoAdapter(infoViewModel.type, infoViewModel.messages).apply {
            itemClickListener = MessageInfoNavigator(this@MyMessageInfoFragment) as (Int, Any) -> Unit
        }
    }

    private val scrollListener: MessageInfoScrollListener by lazy {
        MessageInfoScrollListener(this)
    }

    /** The view model under the name the list's helpers read. */
    val viewModel: MyMessageInfoViewModel get() = infoViewModel

    @JvmField
    var pageNo = 1

    @JvmField
    var firstLoad = true

    @JvmField
    var firstLoadMessage = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): MyMessageBinding {
        return MyMessageBinding.inflate(layoutInflater)
    }

    override fun loadData() {

        /**
         * 是否是每周更新
         */
        infoViewModel.type = args.type

        /**
         * 消息标题
         */
        if (infoViewModel.type == 1) {
            // Type 1 gets the weekly health title; any other value, including 0, gets the
            // app-service title.
            binding.titleBinding.titleText.text = "健康周报"
        } else {
            binding.titleBinding.titleText.text = "应用服务"
        }

        /**
         * 添加按钮事件
         */
        binding.titleBinding.backImage.setOnClickListener(MyMessageInfoClickListener(this))

        /**
         * 设置递进加载事件
         */
        binding.recyclerView.clearOnScrollListeners()
        // Clearing first removes every listener already on the RecyclerView, so a repeated
        // loadData leaves the one lazy scrollListener attached only once.
        binding.recyclerView.addOnScrollListener(scrollListener)

        /**
         * 设置适配器
         */
        binding.recyclerView.adapter = adapter

        /**
         * 监听数据
         */
        if (!infoViewModel.messageInfos.hasActiveObservers()) {
            // Each observer is registered only if its result has no active observer yet.
            infoViewModel.messageInfos.observe(this, MyMessageInfoObserver(this))
        }
        if (!infoViewModel.allReadResult.hasActiveObservers()) {
            infoViewModel.allReadResult.observe(this, MyMessageInfoAllReadObserver)
        }
        if (!infoViewModel.weeklyReadResult.hasActiveObservers()) {
            infoViewModel.weeklyReadResult.observe(this, MyMessageInfoErrorObserver2.INSTANCE)
        }

        /**
         * 调用接口
         */
        infoViewModel.loadPage(pageNo)
        // Only the trigger matching type is sent, and only while its value is not already true.
        // For example, the first loadData finds null and sets it to true, and a later call on the
        // same fragment finds true and skips it.
        if (infoViewModel.type == 1) {
            if (infoViewModel.weeklyReadTrigger.value != true) {
                infoViewModel.weeklyReadTrigger.value = true
            }
        } else {
            if (infoViewModel.allReadTrigger.value != true) {
                infoViewModel.allReadTrigger.value = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the scroll listener, which was built with this fragment, once the view is torn
        // down.
        binding.recyclerView.clearOnScrollListeners()
    }

    companion object {

        const val defaultType = 0
    }
}
