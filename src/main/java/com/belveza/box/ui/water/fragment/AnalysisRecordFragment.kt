/*
 * Shows a list of moisture records with a back button and a "more" popup. loadData wires the two
 * header buttons, attaches the scroll listener and the adapter to the recycler view, registers one
 * page-result observer and requests a page of the current loadType. The adapter draws from the
 * view model's moistureList. Item clicks, popup selections, scroll events and page results go to
 * helper classes that get this fragment, and the public fields loadType, canLoadMore, hasMore and
 * isVisibleToUser are left for them to read and set.
 */
package com.belveza.box.ui.water.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.databinding.ImageListBinding
import app.ui.base.BaseFragment
import app.water.analysis.AnalysisMoistureSelectAction
import app.water.analysis.AnalysisRecordViewModel
import app.water.analysis.AnalysisScrollListener
import app.water.analysis.AnalysisTabSelectAction
import app.water.analysis.RecordListObserver
import app.moisture.chart.MoistureRecordAdapter
import app.ui.dialog.MorePopupWindow

import com.belveza.box.R

class AnalysisRecordFragment : BaseFragment<ImageListBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /***************************ViewModel数据源******************************/
    val viewModel by lazy { AnalysisRecordViewModel() }
    /***************************Adapter******************************/
    //更多弹窗的x、y偏移量
    private val popupOffsetX: Int by lazy { -resources.getDimensionPixelOffset(R.dimen.dimen_110dp) }
    private val popupOffsetY: Int by lazy { -resources.getDimensionPixelOffset(R.dimen.dimen_20dp) }

    /**
     * The popup is created lazily, on the first "more" click, when requireContext can return a
     * context.
     */
    private val popupWindow: MorePopupWindow by lazy {
        MorePopupWindow(requireContext()).apply {
            setOnItemSelectListener(AnalysisTabSelectAction(this@AnalysisRecordFragment))
        }
    }
    /**
     * The adapter holds the view model's moistureList, so rows come from whatever the view model
     * puts in that list.
     */
    val adapter: MoistureRecordAdapter by lazy {
        MoistureRecordAdapter(viewModel.moistureList).apply {
            this.itemClickListener = AnalysisMoistureSelectAction(this@AnalysisRecordFragment)
        }
    }

    /***************************加载数据******************************/
    @JvmField
    var loadType = 1
    @JvmField
    var canLoadMore = true
    /** Whether a full page came last, so another may follow (the footer shows). */
    @JvmField
    var hasMore = true
    var isVisibleToUser = true
    private val scrollListener by lazy { AnalysisScrollListener(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ImageListBinding = ImageListBinding.inflate(layoutInflater)

    override fun loadData() = binding.run {
        //基础功能
        leftImage.setOnClickListener(this@AnalysisRecordFragment)
        rightImage.setOnClickListener(this@AnalysisRecordFragment)
        //列表
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
        //数据
        if (!viewModel.pageResult.hasObservers())
            viewModel.pageResult.observe(this@AnalysisRecordFragment, RecordListObserver(this@AnalysisRecordFragment))
        viewModel.requestPage(loadType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> { //返回
                // navigateUp returns false when there is nothing to pop; only then does takeIf
                // keep the controller, and the activity finishes.
                findNavController().takeIf { !it.navigateUp() }?.apply {
                    activity?.finish()
                }
            }
            R.id.img_more -> { //更多
                popupWindow.showAsDropDown(binding.rightImage, popupOffsetX, popupOffsetY)
            }
            else -> { }
        }
    }

    /**
     * The scroll listener is removed after the base class tears down the view.
     */
    override fun onDestroyView() = super.onDestroyView().also {
        binding.recyclerView.clearOnScrollListeners()
    }

}
