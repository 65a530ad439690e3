/*
 * Lists teas in tabs with paged loading. TeaPagingViewModel publishes results that
 * TeaActivityListObserver applies, while TeaListScrollListener reacts to scrolling, and both
 * receive this activity. page, hasMore, isLoading and the teas list are mutable state shared with
 * those helpers. Selecting a tab resets that state and loads again.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import android.view.View
import app.databinding.TabRecyclerBinding
import app.tea.adapter2.TeaAdapter
import app.tea.observers.TeaActivityListObserver
import app.tea.observers.TeaDetailLauncher
import app.tea.observers.TeaListScrollListener
import app.tea.observers.TeaPagingViewModel
import app.ui.base.BaseActivity
import com.belveza.box.R
import com.belveza.box.bean.Tea
import com.google.android.material.tabs.TabLayout

class TeaActivity : BaseActivity<TabRecyclerBinding>() {

    val pager = TeaPagingViewModel()

    @JvmField
    var page = 1                   // 加载页数
    @JvmField
    var hasMore = true             // 是否有更多数据
    @JvmField
    var isLoading = true           // 是否加载状态

    // 数据列表
    @JvmField
    val teas = mutableListOf<Tea>()
    val teaAdapter by lazy {
        // The adapter wraps this same teas list, so clearing or filling teas changes what it shows
        // once it is notified.
        TeaAdapter(teas).apply {
            itemClickListener = TeaDetailLauncher(this@TeaActivity)
        }
    }

    // 滚动监听
    private val scrollListener by lazy {TeaListScrollListener(this@TeaActivity)}

    override fun createBinding(savedInstanceState: Bundle?) =
        TabRecyclerBinding.bind(layoutInflater.inflate(R.layout.activity_tea, null, false))

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions start at 0, and pager.page is set to position plus one: position 2
                // gives 3, and a null tab gives 1.
                pager.page = (tab?.position ?: 0) + 1
                // 清空原来的列表
                teas.clear()
                // The list is emptied and the adapter notified before the flags are reset, so the
                // previous tab's rows are gone before the new load.
                teaAdapter.setLoading(false)
                teaAdapter.notifyDataSetChanged()
                page = 1
                hasMore = true
                isLoading = true
                pager.loadTeas()
            }
        })

        // Clearing first leaves exactly one scroll listener attached, even if initData runs again.
        binding.recyclerView.apply {
            // 先清空所有监听器
            clearOnScrollListeners()
            // 再添加新的监听器
            addOnScrollListener(scrollListener)
            adapter = teaAdapter
        }

        // 注册观察者：茶列表数据变化
        pager.teaListResult.observe(this, TeaActivityListObserver(this))

        // The first load passes page, which is still 1 here.
        pager.loadTeas(page)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Removing the scroll listeners on destroy stops the list calling back into this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放时清空监听器
        binding.recyclerView.clearOnScrollListeners()
    }
}
