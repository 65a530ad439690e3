/*
 * Shows a snapping recycler list whose title follows the navigation argument mode. loadData wires
 * the back button, snap helper and scroll listener, registers one report observer, then fires the
 * query trigger; the click, scroll and observer helpers each get this fragment.
 */
package com.belveza.box.ui.water

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBinding
import app.databinding.IncludeRecyclerBinding
import app.ui.base.BaseFragment
import app.water.NewestReportViewModel
import app.water.WaterDetailArgs
import app.water.WaterDetailScrollListener
import app.water.WaterTestDetailClickListener
import app.water.WaterTestDetailObserver
import com.belveza.box.R

/**
 * 水分测试
 */
class WaterTestDetailFragment : BaseFragment<IncludeRecyclerBinding>() {

    companion object{
        const val INITIAL_INDEX = 0
    }

    /**
     * Navigation arguments read from the fragment's arguments; mode picks the initial title.
     */
    val detailViewModel by navArgs<WaterDetailArgs>()

    private val viewModel by lazy { NewestReportViewModel() }

    private val snapHelper by lazy { LinearSnapHelper() }

    private val scrollListener by lazy { WaterDetailScrollListener(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IncludeRecyclerBinding {
        return IncludeRecyclerBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.contentInclude.backImage.setOnClickListener(WaterTestDetailClickListener(this))
        setTitleForIndex(detailViewModel.mode)
        // Clearing first keeps repeated loadData calls from stacking duplicate scroll listeners on
        // the list.
        binding.listView.clearOnScrollListeners()
        snapHelper.attachToRecyclerView(binding.listView)
        binding.listView.addOnScrollListener(scrollListener)
        // Observes only when nothing observes yet, so reloading never adds a second observer.
        if (viewModel.newestReport.hasObservers().not()) viewModel.newestReport.observe(this, WaterTestDetailObserver(this))
        // Set after observing, so any report emitted in response reaches the observer.
        viewModel.queryTrigger.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches listeners from the list as its view goes away.
        binding.listView.clearOnScrollListeners()
    }

    /**
     * Maps indexes 0 to 7 to metric names, for example 3 gives bone weight; any other index leaves
     * an empty title.
     */
    fun setTitleForIndex(index: Int) {
        binding.contentInclude.titleText.text = when (index) {
            0 -> getString(R.string.water_rate)
            1 -> getString(R.string.fat_rate)
            2 -> getString(R.string.muscle_rate)
            3 -> getString(R.string.bone_weight)
            4 -> getString(R.string.bmr)
            5 -> getString(R.string.vfal)
            6 -> getString(R.string.bmi)
            7 -> getString(R.string.body_age)
            else -> ""
        }
    }
}
