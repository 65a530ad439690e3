/*
 * Shows a titled list of trends. createBinding inflates the layout and wraps its title bar and
 * RecyclerView in a ListPanelBinding. loadData then sets the title, the back button, the scroll
 * listener and the adapter before it observes the view model. The adapter is built from
 * viewModel.trends. MyTrendObserver, MyTrendScrollListener and MyTrendClickListener are each
 * handed this fragment, so they can reach its view model, adapter and public fields. loadData
 * reads binding, so it must run after createBinding.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.belveza.box.R

import app.databinding.ListPanelBinding
import app.databinding.TitleBarBinding
import app.ui.base.BaseFragment
import app.mine.handlers.MyTrendClickListener
import app.mine.handlers.MyTrendObserver
import app.mine.handlers.MyTrendScrollListener
import app.mine.handlers.MyTrendViewModel
import app.ui.adapter.TrendAdapter

/**
 * 我的趋势
 */
class MyTrendFragment : BaseFragment<ListPanelBinding>() {
    val viewModel by lazy { MyTrendViewModel() }
    @JvmField
    var trendType: Int = 1

    val trendAdapter by lazy {
        TrendAdapter(viewModel.trends)
    }

    @JvmField
    var enabled = true
    @JvmField
    var visible = true

    /**
     * Created once per fragment, so the listener that loadData adds is always the same object.
     */
    private val scrollListener by lazy {
        MyTrendScrollListener(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ListPanelBinding {
        // Inflates through the fragment's own layoutInflater with no parent; the inflater argument
        // is not used. missingId holds the ID of the view looked up last, so the exception names
        // whichever required view is absent. The root must be a ConstraintLayout or the cast
        // throws ClassCastException.
        val inflate = layoutInflater.inflate(R.layout.fragment_my_trend, null, false)
        var missingId = R.id.include_title
        val includeTitle = inflate.findViewById<View>(R.id.include_title)
        if (includeTitle != null) {
            val mIncludeTitleBinding = TitleBarBinding.bind(includeTitle)
            val recyclerViewTrend = inflate.findViewById<RecyclerView>(R.id.recyclerView_trend)
            if (recyclerViewTrend != null) {
                return ListPanelBinding(
                    inflate as ConstraintLayout, mIncludeTitleBinding, recyclerViewTrend
                )
            }
            missingId = R.id.recyclerView_trend
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    override fun loadData() {
        binding.listPanel.titleText.text = getString(R.string.trends)
        binding.listPanel.backImage.setOnClickListener(MyTrendClickListener(this))
        // Clearing first keeps repeated loadData calls from stacking this scroll listener more
        // than once.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = trendAdapter

        viewModel.trendResult.observe(this, MyTrendObserver(this))
        // Set last, after the adapter and the trendResult observer are in place; trendType is 1
        // unless something changes it before this runs.
        viewModel.pageTrigger.value = trendType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.clearOnScrollListeners()
    }

    companion object {

        /** The first page of the trend. */
        const val INITIAL_INDEX = 1
    }
}
