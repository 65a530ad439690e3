/*
 * Shows the list of analysis records, with a back button and a "more" popup. The view model,
 * record adapter, popup and popup offsets are each held in a `lazy` and built on first use.
 * `initView` attaches the adapter before it observes `moistureLiveData`. The adapter is built from
 * the view model's `moistures`, so asking for the adapter also creates the view model. Popup and
 * record-item clicks go to listener objects that receive this fragment.
 */
package com.belveza.box.ui.analysis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import shared.app.main.ui.analysis.record.PopupItemClickListener
import shared.app.main.ui.analysis.record.RecordItemClickListener
import app.questionnaire.observer.RecordObserver
import shared.app.main.ui.analysis.record.RecordViewModel
import app.questionnaire.listener.RecordAdapter
import app.ui.base.BaseFragment
import shared.app.main.databinding.FragmentAnalysisRecordBinding
import shared.app.main.popup.MorePopup

/**
 * 历史记录页
 */
class AnalysisRecordFragment : BaseFragment<FragmentAnalysisRecordBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * A new RecordViewModel is built directly for each fragment instance.
     */
    private val viewModelLazy = lazy {
        RecordViewModel()
    }

    /**
     * Both offsets are negated, so the popup moves left of and above the anchor's default
     * drop-down position.
     */
    private val popupXOffset = lazy {
        -resources.getDimensionPixelOffset(R.dimen.dimen_110dp)
    }

    private val popupYOffset = lazy {
        -resources.getDimensionPixelOffset(R.dimen.dimen_20dp)
    }

    /** 弹窗 */
    private val popupWindow = lazy {
        // `requireContext()` throws if the fragment is detached, so the popup is first built on a
        // click, while the fragment is attached.
        MorePopup(requireContext()).apply {
            setOnItemClickListener(PopupItemClickListener(this@AnalysisRecordFragment))
        }
    }

    /** 分析记录列表 */
    private val recordAdapter = lazy {
        // The adapter is given the view model's `moistures` collection rather than a copy made
        // here.
        RecordAdapter(getViewModel().moistures).apply {
            setOnItemClickListener(RecordItemClickListener(this@AnalysisRecordFragment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAnalysisRecordBinding {
        // The fragment's own `layoutInflater` is used, and the root is not attached to
        // `container`.
        return FragmentAnalysisRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.imgBtnBack.setOnClickListener(this)
        binding.imgMore.setOnClickListener(this)

        binding.recyclerViewRecord.adapter = getRecordAdapter()

        /*
        观察分析记录变化
         */
        getViewModel().moistureLiveData.observe(this, RecordObserver(this))

        getViewModel().loadingLiveData.l(true)
    }

    private fun getViewModel(): RecordViewModel = viewModelLazy.value

    private fun getRecordAdapter(): RecordAdapter = recordAdapter.value

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBtn_back -> { // 返回
                // When `f()` returns false, the host activity is finished instead.
                if (!findNavController().f()) {
                    activity?.finish()
                }
            }
            R.id.img_more -> { // 更多
                popupWindow.value.showAsDropDown(
                    binding.imgMore,
                    popupXOffset.value,
                    popupYOffset.value
                )
            }
        }
    }
}
