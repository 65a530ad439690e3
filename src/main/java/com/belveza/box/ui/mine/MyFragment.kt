/*
 * Shows the signed-in user's profile and the entry points to messages, trends and reports.
 * loadData wires four click targets to onClick, fills avatar, sex, age, weight and height from
 * UserManager.userInfo when it is present, attaches the moisture list adapter, registers one
 * observer per view model result, and then sets all four triggers to true. onClick turns the
 * clicked view's id into a navigation action.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.http.repository.UserManager
import app.databinding.FragmentMyBinding
import app.util3.ImageLoader
import app.ui.base.BaseFragment
import app.mine.handlers.MineViewModel
import app.mine.handlers.MyFragmentBodyObserver
import app.mine.handlers.MyFragmentErrorObserver
import app.mine.handlers.MyFragmentTextObserver
import app.mine.handlers.MyFragmentVisibilityObserver
import app.ui.adapter.MoistureStateAdapter
import com.belveza.box.R

/**
 * 个人信息页面
 */
class MyFragment : BaseFragment<FragmentMyBinding>(), View.OnClickListener {

    /**
     * Built by plain construction on first access, so it lives as long as this fragment instance,
     * not as long as its view.
     */
    val viewModel: MineViewModel by lazy { MineViewModel() }
    val reportItems: MutableList<Pair<String, Int>> by lazy {
        arrayListOf()
    }
    /**
     * Built on first use, which is the adapter assignment in loadData, and it is handed
     * reportItems at that point.
     */
    val adapter: MoistureStateAdapter by lazy {
        MoistureStateAdapter(reportItems)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyBinding {
        // Inflates with the fragment's own layoutInflater property and no parent, so the view is
        // not attached to container here.
        return FragmentMyBinding.inflate(layoutInflater)
    }

    override fun loadData() {

        /**
         * 初始化消息
         */
        binding.viewMessageContainer.setOnClickListener(this)

        /**
         * 初始化趋势
         */
        binding.viewTrendContainer.setOnClickListener(this)

        /**
         * 初始化报告
         */
        binding.tvWaterReport.setOnClickListener(this)
        binding.tvPhysiqueReport.setOnClickListener(this)

        binding.recyclerViewMoisture.adapter = adapter

        val currentUser = UserManager.userInfo.value
        if (currentUser != null) {
            ImageLoader.loadAvatarWithFragment(
                binding.imgAvatar, this, currentUser.icon
            )
            // Only these two exact values set the text; any other value leaves tvSex showing the
            // text it already had.
            if (currentUser.sex == "男") {
                binding.tvSex.text = "男"
            } else if (currentUser.sex == "女") {
                binding.tvSex.text = "女"
            }
            // For example, age 30, weight 55 and height 170 show as 30岁, 55kg and 170cm.
            binding.tvAge.text = "${currentUser.age}岁"
            binding.tvWeight.text = "${currentUser.weight}kg"
            binding.tvHeight.text = "${currentUser.height}cm"
        }

        /**
         * 监听数据
         */
        if (!viewModel.pointResult.hasActiveObservers()) {
            // Each observer is added only while its result has no active observer, so calling
            // loadData again while one is active does not stack a second observer.
            viewModel.pointResult.observe(this, MyFragmentTextObserver(this))
        }
        if (!viewModel.messageStatusResult.hasActiveObservers()) {
            viewModel.messageStatusResult.observe(this, MyFragmentVisibilityObserver(this))
        }
        if (!viewModel.unreadResult.hasActiveObservers()) {
            viewModel.unreadResult.observe(this, MyFragmentErrorObserver.INSTANCE)
        }
        if (!viewModel.reportResult.hasActiveObservers()) {
            viewModel.reportResult.observe(this, MyFragmentBodyObserver(this))
        }

        /**
         * 调用接口
         */
        viewModel.pointTrigger.value = true
        // Every loadData call sets all four triggers, so every call asks for all four results
        // again.
        viewModel.messageStatusTrigger.value = true
        viewModel.unreadTrigger.value = true
        viewModel.reportTrigger.value = true
    }

    override fun onClick(view: View?) {
        // A null view or an id not listed here does nothing. Both report buttons use the same
        // action and differ only in "type": 0 for water and 1 for physique.
        when (view?.id) {
            R.id.view_trend_container -> findNavController().navigate(
                R.id.action_my_to_my_trend, null
            )
            R.id.view_message_container -> findNavController().navigate(
                R.id.action_my_to_my_message, null
            )
            R.id.tv_water_report -> findNavController().navigate(
                R.id.action_my_to_test_report, Bundle().apply { putInt("type", 0) }
            )
            R.id.tv_physique_report -> findNavController().navigate(
                R.id.action_my_to_test_report, Bundle().apply { putInt("type", 1) }
            )
        }
    }

    companion object {

        const val defaultType = 0
    }
}
