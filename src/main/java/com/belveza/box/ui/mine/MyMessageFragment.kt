/*
 * Shows the user's message list. loadData sets the title and the back-arrow handler, then attaches
 * an adapter built over viewModel.messages, with MyMessageNavigator handling item clicks. It
 * registers MyMessageListObserver on messageResult, then sets messageTrigger to true to request
 * the list.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belveza.box.R
import app.databinding.MyMessageBinding
import app.mine.handlers.MyMessageAddClick
import app.mine.handlers.MyMessageListObserver
import app.mine.handlers.MyMessageNavigator
import app.mine.handlers.MyMessageViewModel
import app.ui.adapter.MessageAdapter
import app.ui.base.BaseFragment

/**
 * 我的消息
 */
class MyMessageFragment : BaseFragment<MyMessageBinding>() {

    val viewModel: MyMessageViewModel by lazy {
        MyMessageViewModel()
    }

    /**
     * Built on first use in loadData from the view model's messages, with a MyMessageNavigator
     * cast to the (Int, Any) -> Unit click type.
     */
    val adapter: MessageAdapter by lazy {
        MessageAdapter(viewModel.messages).apply {
            itemClickListener = MyMessageNavigator(this@MyMessageFragment) as (Int, Any) -> Unit
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): MyMessageBinding {
        return MyMessageBinding.inflate(layoutInflater)
    }

    override fun loadData() {

        /**
         * 通知标题
         */
        binding.titleBinding.titleText.text = getString(R.string.message)

        /**
         * 添加标题事件
         */
        binding.titleBinding.backImage.setOnClickListener(MyMessageAddClick(this))

        /**
         * 设置适配器
         */
        binding.recyclerView.adapter = adapter

        /**
         * 监听数据
         */
        if (!viewModel.messageResult.hasActiveObservers()) {
            // Added only if messageResult has no active observer, so a repeated loadData does not
            // add a second observer.
            viewModel.messageResult.observe(this, MyMessageListObserver(this))
        }

        /**
         * 调用接口
         */
        viewModel.messageTrigger.value = true
    }

    /** Leaves the message screen (its title bar's back arrow). */
    fun navigateBack() = finishScreen()

    companion object {

        const val defaultType = 0
    }
}
