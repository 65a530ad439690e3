/*
 * Shows a body-composition analysis screen with a radar chart of eight measurements and tappable
 * metric tiles that open a detail screen or the record history. loadData sets the click handlers,
 * styles and animates the chart, attaches observers to the view model's moistureResult and
 * newestReportData, and then sets newestReportTrigger to true. updateChart turns the current
 * measurements into rescaled chart values, and applyStateStyle styles a label for a low, normal or
 * high state. onClick routes taps by view id, and onDestroyView resets chart fields before the
 * base class tears down.
 */
package com.belveza.box.ui.water.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import app.databinding.AnalysisBinding
import app.ui.base.BaseFragment
import app.water.analysis.AnalysisDataViewModel
import app.water.analysis.BodyReportObserver
import app.water.analysis.MoistureListObserver
import app.water.analysis.OffsetChangedLogger
import e.f.a.a.a.b_2
import e.f.a.a.d.n_2
import e.f.a.a.d.o
import e.f.a.a.d.p
import e.f.a.a.e.f_2
import e.f.a.a.g.b.i_2
import e.f.a.a.k.g_2

class AnalysisFragment : BaseFragment<AnalysisBinding>(), View.OnClickListener {
    /**
     * Built directly on first access, so it belongs to this fragment instance rather than coming
     * from a ViewModel provider.
     */
    val viewModel: AnalysisDataViewModel by lazy { AnalysisDataViewModel() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = AnalysisBinding.inflate(layoutInflater)

    fun navigateToDetails(mode: Int) {
        // Taps do nothing until the moisture data has been initialized. The detail destination
        // gets the metric number under the key mode.
        if (viewModel.isMoistureInitialized()) {
            val controller = NavHostFragment.findNavController(this)
            controller.navigate(
                R.id.action_analysis_to_details,
                Bundle().apply {
                    putInt("mode", mode)
                },
            )
        }
    }

    override fun loadData() {
        binding.also {
            it.clWaterRateContainer.setOnClickListener(this@AnalysisFragment)
            it.clFatRateContainer.setOnClickListener(this@AnalysisFragment)
            it.clMuscleRateContainer.setOnClickListener(this@AnalysisFragment)
            it.clBoneWeightContainer.setOnClickListener(this@AnalysisFragment)
            it.clBmrContainer.setOnClickListener(this@AnalysisFragment)
            it.clVfalContainer.setOnClickListener(this@AnalysisFragment)
            it.clBodyAgeContainer.setOnClickListener(this@AnalysisFragment)
            it.clBmiContainer.setOnClickListener(this@AnalysisFragment)
            it.imgBack.setOnClickListener(this@AnalysisFragment)
            it.btnHistory.setOnClickListener(this@AnalysisFragment)
        }
        binding.radarChart.also {
            it.description.a = false
            it.setWebLineWidth(1f)
            it.setWebColor(Color.LTGRAY)
            it.setWebLineWidthInner(1f)
            it.setWebColorInner(Color.LTGRAY)
            it.setWebAlpha(100)
            // Animate both axes over 1400 ms
            val easing = b_2.b
            // Both animators run for 1400 ms with the same easing, but only the Y animator is
            // given the update listener here.
            val animator = it.y
            val animatorX = animator.a(1400, easing)
            val animatorY = animator.b(1400, easing)
            animatorY.addUpdateListener(animator.a)
            animatorX.start()
            animatorY.start()
            val xAxis = it.xAxis
            xAxis.a(12f)
            xAxis.c = g_2.d(0f)
            xAxis.b = g_2.d(0f)
            xAxis.e_4 = it.context.resources.getColor(R.color.white60)
            // The value is truncated to an int and wrapped with modulo, so 2.7 shows labels[2] and
            // 9.0 shows labels[1] rather than going out of bounds.
            xAxis.i(object : f_2() {
                override fun a(value: Float): String {
                    return labels[value.toInt() % labels.size]
                }
            })
            val yAxis = it.yAxis
            yAxis.h(5)
            yAxis.a(9f)
            yAxis.g(0f)
            yAxis.f(80f)
            yAxis.t = false
            yAxis.e_4 = it.context.resources.getColor(R.color.white60)
            val legend = it.legend
            legend.a = false
            legend.l = 1
            legend.j = true
        }
        binding.appBarLayout.addOnOffsetChangedListener(OffsetChangedLogger.INSTANCE)
        // The hasObservers checks stop repeated loadData calls from stacking duplicate observers
        // on the same live data.
        if (!viewModel.moistureResult.hasObservers()) {
            viewModel.moistureResult.observe(this, MoistureListObserver(this))
        }
        if (viewModel.newestReportData.hasObservers().not()) {
            viewModel.newestReportData.observe(this, BodyReportObserver(this))
        }
        // The trigger is set last, so both observers are already registered when it changes.
        viewModel.newestReportTrigger.value = true
    }

    /**
     * The order here sets the axis order: the i-th value added in updateChart is drawn under
     * labels[i].
     */
    val labels = arrayOf(
        "\u6c34\u5206\u7387",
        "\u8102\u80aa\u7387",
        "\u808c\u8089\u7387",
        "\u9aa8\u91cf",
        "\u57fa\u7840\u4ee3\u8c22",
        "\u5185\u810f\u8102\u80aa",
        "\u8eab\u4f53\u5e74\u9f84",
        "\u4eba\u4f53\u8d28\u91cf\u6307\u6570",
    )

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                val controller = NavHostFragment.findNavController(this)
                // navigateUp returns false when there is nothing to pop, and in that case the
                // whole activity is closed.
                if (!controller.navigateUp()) {
                    activity?.finish()
                }
            }
            R.id.btn_history -> {
                val controller = NavHostFragment.findNavController(this)
                controller.navigate(R.id.action_analysis_to_analysis_record, null)
            }
            // Mode numbers are passed to the detail screen as they are. The body-age tile sends 7
            // and the BMI tile sends 6.
            R.id.cl_water_rate_container -> navigateToDetails(defaultMode)
            R.id.cl_fat_rate_container -> navigateToDetails(1)
            R.id.cl_muscle_rate_container -> navigateToDetails(2)
            R.id.cl_bone_weight_container -> navigateToDetails(3)
            R.id.cl_bmr_container -> navigateToDetails(4)
            R.id.cl_vfal_container -> navigateToDetails(5)
            R.id.cl_body_age_container -> navigateToDetails(7)
            R.id.cl_bmi_container -> navigateToDetails(6)
        }
    }

    override fun onDestroyView() {
        // Clear the chart's data and highlight state
        binding.radarChart.b = null
        binding.radarChart.D = false
        binding.radarChart.E = null
        binding.radarChart.n.c = null
        binding.radarChart.invalidate()
        super.onDestroyView()
    }

    // state: -1 low, 0 normal, 1 high, anything else unknown
    fun applyStateStyle(view: TextView, state: Int) {

        when (state) {
            1 -> {
                view.background =
                    view.context?.getDrawable(R.drawable.shape_rect_2c00d5_9dp_bottom)
                view.setTextColor(
                    view.context.resources.getColor(R.color.white)
                )
                view.text = view.context?.getString(R.string.high)
            }
            0 -> {
                view.background =
                    view.context?.getDrawable(R.drawable.shape_rect_1963e7_9dp_bottom)
                view.setTextColor(
                    view.context.resources.getColor(R.color.color_FEFEFE)
                )
                view.text = view.context?.getString(R.string.normal)
            }
            -1 -> {
                view.background =
                    view.context.getDrawable(R.drawable.shape_rect_00e5fe_9dp_bottom)
                view.setTextColor(
                    view.context.resources.getColor(R.color.color_0E0E0E)
                )
                view.text = view.context?.getString(R.string.lower)
            }
            else -> {
                // The text colour is not set in this branch, so the view keeps whatever colour an
                // earlier call or the layout gave it.
                view.background =
                    view.context?.getDrawable(R.drawable.shape_rect_dcca9e_full)
                view.text = view.context?.getString(R.string.unknown)
            }
        }
    }

    fun updateChart() {
        val entries = ArrayList<p>()
        viewModel.moisture.bodyOutputJSON.also {
            // Shift and scale each measurement for the radar axis
            entries.add(p((it.WaterRate - 35f) / 0.4f))
            // Each metric is shifted by an offset and divided by a step so all eight share one
            // axis scale. For example, WaterRate 55 gives (55 - 35) / 0.4 = 50, FatRate 19 gives
            // (19 - 5) / 0.7 = 20, and BMR 1450 gives (1450 - 500) / 95 = 10.
            entries.add(p((it.FatRate - 5f) / 0.7f))
            entries.add(p((it.Muscle - 10f) / 1.1f))
            entries.add(p((it.Bone - 0.5f) / 0.075f))
            entries.add(p((it.BMR - 500f) / 95f))
            entries.add(p((it.VFAL - 1f) / 0.49f))
            // BodyAge is added without scaling, so its raw value goes straight onto the shared
            // axis.
            entries.add(p(it.BodyAge))
            entries.add(p((it.BMI - 10f) / 0.8f))

        }
        val radarDataSet = o(entries, "").apply {
            // If the fragment has no context, the fixed grey colours are used instead of the
            // resource colour.
            this.G0(context?.resources?.getColor(R.color.color_1963E7_20)
                ?: Color.DKGRAY)
            K0(context?.resources?.getColor(R.color.color_1963E7_20) ?: Color.GRAY)
            A = true
            L0(2f)
            B = true
            u = false
            v = false
        }
        val dataSets = ArrayList<i_2>().apply {
            add(radarDataSet)
        }
        val data = n_2(dataSets).apply {
            k(8f)
            i(false)
            j(-1)
        }
        binding.radarChart.setData(data)
        binding.radarChart.invalidate()
    }

    companion object {
        /**
         * Mode sent by the water-rate tile, and the same value that index 0 of the chart uses.
         */
        const val defaultMode = 0
    }
}
