/*
 * Displays an analysis screen with a radar chart of the values that AnalysisViewModel.data emits,
 * plus eight tappable metric containers and back and history buttons. setupViews first wires every
 * click to onClick, then configures the chart, then subscribes to the data, and only after that
 * calls viewModel.refresh.l(true). Each emission replaces the chart's whole data set. Clicks
 * either navigate directly or go through openDetails, which proceeds only once viewModel.record is
 * non-null. setStatusBadge styles a TextView from a three-state value.
 */
package com.belveza.box.ui.analysis.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.main.core.databinding.FragmentAnalysisBinding
import app.main.core.ui.analysis.model.AnalysisViewModel
import app.ui.base.BaseFragment
import com.belveza.box.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.appbar.AppBarLayout

class AnalysisFragment: BaseFragment<FragmentAnalysisBinding>(), View.OnClickListener {
    /**
     * Axis labels, looked up by entry index through the x-axis formatter below. The order must
     * match the order of the values in viewModel.data.
     */
    private val labels = arrayOf("\u6c34\u5206\u7387", "\u8102\u80aa\u7387", "\u808c\u8089\u7387", "\u9aa8\u91cf", "\u57fa\u7840\u4ee3\u8c22", "\u5185\u810f\u8102\u80aa", "\u8eab\u4f53\u5e74\u9f84", "\u4eba\u4f53\u8d28\u91cf\u6307\u6570")

    /**
     * The view model is built directly on first access rather than through a provider, so it lives
     * only as long as this fragment object.
     */
    val viewModel by lazy {
        AnalysisViewModel()
    }
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAnalysisBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.imgBtnBack.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        binding.clWaterRateContainer.setOnClickListener(this)
        binding.clFatRateContainer.setOnClickListener(this)
        binding.clMuscleRateContainer.setOnClickListener(this)
        binding.clBoneWeightContainer.setOnClickListener(this)
        binding.clBmrContainer.setOnClickListener(this)
        binding.clVfalContainer.setOnClickListener(this)
        binding.clBodyAgeContainer.setOnClickListener(this)
        binding.clBmiContainer.setOnClickListener(this)
        binding.radarChart.run {
            description.isEnabled = false
            webLineWidth = 1f
            webColor = Color.LTGRAY
            webLineWidthInner = 1f
            webColorInner = Color.LTGRAY
            webAlpha = 100
            // The chart is configured before any data is set, and the fill-in animation is started
            // at this point too.
            animateXY(
                1400, 1400,
                Easing.a)
            xAxis.run {
                textSize = 9f
                yOffset = 0f
                xOffset = 0f
                textColor = Color.WHITE
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The x value is an entry index, and the modulo keeps it inside the array.
                        // For example, 9f becomes 9 % 8 = 1, the second label.
                        return labels[value.toInt() % labels.size]
                    }
                }
            }
            yAxis.run {
                labelCount = 5
                textSize = 9f
                axisMinimum = 0f
                // The radial scale is fixed at 0 to 80 and does not adapt to the data.
                axisMaximum = 80f
                setDrawLabels(false)
                textColor = Color.WHITE
            }
            legend.run {
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                yEntrySpace = 7f
                xEntrySpace = 5f
                textColor = Color.WHITE
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->

        })
        // This subscription is made before the refresh call, so the result of that refresh reaches
        // the chart.
        viewModel.data.observe(this) {
            binding.radarChart.run {
                data = RadarData(
                    RadarDataSet(it.map {
                        RadarEntry(it.value.toFloat())
                    }, "").apply {
                        setDrawHighlightIndicators(true)
                        color = Color.WHITE
                        fillColor = Color.WHITE
                        setDrawFilled(true)
                        lineWidth = 1.5f
                        isHighlightEnabled = false
                    }
                ).apply {
                    setDrawValues(false)
                    setValueTextColor(Color.WHITE)
                    setValueTextSize(10f)
                }
            }
        }
        // Triggered last, after the observer above is registered.
        viewModel.refresh.l(true)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.imgBtn_back -> {
                // When the call returns false, the whole activity is finished instead.
                if (!findNavController().f())
                    activity?.finish()
            }
            R.id.btn_history -> {
                findNavController().navigate(R.id.action_analysis_to_analysis_record, null)
            }
            // Each mode is the container's position in this list, from 0 to 7.
            R.id.cl_water_rate_container -> { openDetails(0) }
            R.id.cl_fat_rate_container -> { openDetails(1) }
            R.id.cl_muscle_rate_container -> { openDetails(2) }
            R.id.cl_bone_weight_container -> { openDetails(3) }
            R.id.cl_bmr_container -> { openDetails(4) }
            R.id.cl_vfal_container -> { openDetails(5) }
            R.id.cl_body_age_container -> { openDetails(6) }
            R.id.cl_bmi_container -> { openDetails(7) }
        }
    }

    /**
     * The chart is cleared here, before the base teardown runs, while binding is still used.
     */
    override fun onDestroyView() {
        binding.radarChart.run {
            clear()
        }
        super.onDestroyView()
    }

    /**
     * Taps do nothing until viewModel.record exists. The mode is stored on detailsViewModel before
     * that view model is handed to activityViewModel, so the details destination sees the chosen
     * mode.
     */
    fun openDetails(mode: Int) {
        if (viewModel.record != null) {
            viewModel.detailsViewModel.mode = mode
            activityViewModel.setDetailsViewModel(viewModel.detailsViewModel)
            findNavController().navigate(R.id.action_analysis_to_details, null)
        }
    }

    fun setStatusBadge(view: TextView, state: Int) {
        // The value -1 shows the lower badge, 0 the normal badge and 1 the high badge. Any other
        // value, such as 2, shows unknown. If context is null, both the background and the text
        // become null.
        when(state) {
            -1 -> {
                view.apply {
                    background = context?.getDrawable(R.drawable.shape_rect_92c8db_full)
                    text = context?.getString(R.string.lower)
                }
            }
            0 -> {
                view.apply {
                    background = context?.getDrawable(R.drawable.shape_rect_3eb1c0_full)
                    text = context?.getString(R.string.normal)
                }
            }
            1 -> {
                view.apply {
                    background = context?.getDrawable(R.drawable.shape_rect_11708e_full)
                    text = context?.getString(R.string.high)
                }
            }
            else -> {
                view.apply {
                    background = context?.getDrawable(R.drawable.shape_rect_dcca9e_full)
                    text = context?.getString(R.string.unknown)
                }
            }
        }
    }
}
