/*
 * Feeds a six-row health target report. Each position has its own view type and layout, and
 * bindItem draws that row from the public maps and lists that the caller fills beforehand. Rows 0
 * and 1 are single line charts of per-label amounts, row 2 is a three-series scatter chart, row 3
 * is a BlockChart grid, and rows 4 and 5 are line charts of several body metrics with max/min
 * readouts. Line rows go through setupChart for axes and labels, then loadChartData, which builds
 * entries and passes them through createDataSet and then setChartData or setChartDataList. A row
 * whose source collection is empty is skipped, so rows must be bound again once their data is
 * filled.
 */
package app.healthy.target.plan.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.ItemHealthyTargetReportAnalysisBinding
import com.belveza.box.databinding.ItemHealthyTargetReportCupBinding
import com.belveza.box.databinding.ItemHealthyTargetReportDrinkBinding
import com.belveza.box.databinding.ItemHealthyTargetReportMoistureBinding
import com.belveza.box.databinding.ItemHealthyTargetReportPhysiqueBinding
import com.belveza.box.databinding.ItemHealthyTargetReportWaterBinding
import app.databinding.ItemLoadingBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.view.BlockChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import java.text.DecimalFormat

/**
 * 健康目标报告的适配器，所有bindItem内的，都需要加上非空判断
 */
class HealthyTargetAdapter : BaseBindingAdapter() {

    /**
     * Amount per label for row 0. loadChartData plots the values in the map's insertion order at x
     * = 0, 1, 2…, and the nth point is labelled by drinkLabels[n], so both collections must be
     * filled in the same order.
     */
    val drinkAmounts = mutableMapOf<String, Int>()
    // 饮食标签列表，用于X轴标签
    val drinkLabels : MutableList<String> = mutableListOf()

    /**
     * Same pairing for row 1: values are plotted in insertion order, and teaLabels gives both the
     * text for each x and the count that setupChart reads.
     */
    val teaAmounts = mutableMapOf<String, Int>()
    val teaLabels : MutableList<String> = mutableListOf()

    /**
     * Three scatter series for row 2. Every value in a key's list is drawn at the same x, which is
     * the key's position in insertion order. For example, first = {"a": [1, 2], "b": [3]} gives
     * points (0,1), (0,2) and (1,3), and scatterLabels[x] labels each column.
     */
    val first = mutableMapOf<String, MutableList<Float>>()
    val second = mutableMapOf<String, MutableList<Float>>()
    val third = mutableMapOf<String, MutableList<Float>>()
    val scatterLabels : MutableList<String> = mutableListOf()

    /**
     * Row 3 grid data: the nth key in insertion order becomes BlockChart column n, counting from
     * 1, and its list fills that column's cells in order. blockYLabels and blockXLabels are copied
     * into the chart's yLabels and xLabels on each bind.
     */
    val blockValues = mutableMapOf<String, MutableList<Int>>()
    val blockYLabels : MutableList<String> = mutableListOf()
    val blockXLabels : MutableList<String> = mutableListOf()

    /**
     * Row 4 metric series keyed by BODY_LABELS entries. Each list is plotted at x = its own index
     * and labelled by moistureDates[x].
     */
    val moistureValues = mutableMapOf<String, MutableList<Float>>()
    val moistureDates : MutableList<String> = mutableListOf()
    /**
     * A value of 0 draws every non-empty BODY_LABELS series together on row 4. Any other value
     * draws only BODY_LABELS[selectedWaterIndex], so it must stay within 0..8.
     */
    var selectedWaterIndex = 0


    /**
     * Shared by both metric rows: max and min readouts show two decimals, so 63.456 becomes
     * "63.46" and 61.2 becomes "61.20".
     */
    val decimalFormat = DecimalFormat("0.00")
    /**
     * Text written to row 4's summary view on every bind of that row.
     */
    var summaryText: String = ""


    /**
     * Row 5 counterpart of selectedWaterIndex. It indexes PHYSIQUE_LABELS, which has ten entries
     * (0..9).
     */
    var selectedPhysiqueIndex = 0
    var physiqueSummaryText: String = ""
    /**
     * Row 5 series keyed by PHYSIQUE_LABELS entries. Each list is plotted at x = its index and
     * labelled by physiqueDates[x].
     */
    val physiqueValues = mutableMapOf<String, MutableList<Float>>()
    val physiqueDates = mutableListOf<String>()

    // The same lists and maps under the names the report's observers fill them by (the cup chart's, the water
    // chart's, the scatter's, the block chart's: dates under the columns, step times down the side).
    @JvmField
    val firstItemData: MutableMap<String, Int> = drinkAmounts
    @JvmField
    val firstItemKeys: MutableList<String> = drinkLabels
    @JvmField
    val secondItemData: MutableMap<String, Int> = teaAmounts
    @JvmField
    val secondItemKeys: MutableList<String> = teaLabels
    /**
     * These casts and assignments keep the very same map and list objects, so writing through an
     * alias changes what bindItem reads. The casts are unchecked and only widen the element type.
     */
    val firstSeries = first as MutableMap<String, List<Float>>
    val secondSeries = second as MutableMap<String, List<Float>>
    val thirdSeries = third as MutableMap<String, List<Float>>
    val blockData = blockValues as MutableMap<String, List<Int>>
    val blockLabelsFirst = blockYLabels
    val blockLabelsSecond = blockXLabels
    val moistureSeries = moistureValues as MutableMap<String, List<Float>>
    val moistureLabels = moistureDates
    val physiqueSeries = physiqueValues as MutableMap<String, List<Float>>
    /**
     * Delegates to the property reference, so reads and writes go straight to physiqueSummaryText.
     */
    var physiqueSummary: String by this::physiqueSummaryText

    /**
     * The adapter always has six rows, whatever the data holds. getItemViewType returns the
     * position, so each row has its own view type, and inflateBinding picks the layout by that
     * number.
     */
    override fun getItemCount(): Int = 6

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Types 0 to 5 map to the six report layouts in row order. The loading layout is inflated only
     * for a type outside that range, and bindItem leaves it unbound.
     */
    override fun inflateBinding(parent: ViewGroup, type: Int): ViewBinding {
        return when (type) {
            0 -> ItemHealthyTargetReportCupBinding.inflate(layoutInflater, parent, false)
            1 -> ItemHealthyTargetReportWaterBinding.inflate(layoutInflater, parent, false)
            2 -> ItemHealthyTargetReportDrinkBinding.inflate(layoutInflater, parent, false)
            3 -> ItemHealthyTargetReportAnalysisBinding.inflate(layoutInflater, parent, false)
            4 -> ItemHealthyTargetReportMoistureBinding.inflate(layoutInflater, parent, false)
            5 -> ItemHealthyTargetReportPhysiqueBinding.inflate(layoutInflater, parent, false)
            else -> ItemLoadingBinding.inflate(layoutInflater, parent, false)
        }
    }
    override fun bindItem(binding: ViewBinding, position: Int) {
        // Each branch below first checks its source collection and returns early when it is empty,
        // which leaves the row as it was last drawn or as it was inflated.
        if (binding is ItemLoadingBinding) return
        when (binding) {
            is ItemHealthyTargetReportCupBinding -> {
                // 检查是否有数据
                if (drinkLabels.isEmpty()){
                    return
                }
                // setupChart gets type 0, so its axis count and label formatter read drinkLabels.
                // loadChartData, given the same type, reads drinkAmounts.
                val chart = binding.lineChart
                setupChart(chart,0)
                loadChartData(chart,0)
            }
            is ItemHealthyTargetReportWaterBinding -> {
                // 检查是否有数据
                if (teaLabels.isEmpty()) {
                    return
                }
                // Same as row 0, with type 1 reading teaLabels and teaAmounts. Type 1 also makes
                // setupChart change one extra left-axis setting.
                val chart = binding.lineChart
                setupChart(chart,1)
                loadChartData(chart,1)

            }
            is ItemHealthyTargetReportDrinkBinding -> {
                if (scatterLabels.isEmpty()) {
                    return
                }
                // Row 2 sets up its scatter chart here instead of in setupChart. The x-axis labels
                // come from scatterLabels, and the three series come from first, second and third.
                val scatterChart = binding.scatterChart
                scatterChart.description.a = false
                scatterChart.setDrawGridBackground(false)
                scatterChart.setTouchEnabled(false)
                scatterChart.setMaxHighlightDistance(50f)
                scatterChart.setDragEnabled(true)
                scatterChart.setScaleEnabled(false)
                scatterChart.setMaxVisibleValueCount(200)
                scatterChart.setPinchZoom(true)
                scatterChart.legend.a = false

                scatterChart.xAxis.apply {
                    h(8)
                    e_4 = Color.WHITE
                    H = 2
                    r = false
                    s = false
                    G = false
                    i = scatterChart.resources.getColor(R.color.white60)
                    q = true
                    // Labels column x with the text after the first "-" in scatterLabels[x], so
                    // "a-b-c" becomes "b-c". A label without "-" is shown whole, because indexOf
                    // gives -1 and substring(0) keeps everything. An x at or beyond the list size
                    // shows nothing.
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            val index = value.toInt()
                            return if (index < this@HealthyTargetAdapter.scatterLabels.size) {
                                val time = this@HealthyTargetAdapter.scatterLabels[index]
                                val idx = time.indexOf("-",0,false)
                                time.substring(idx+1)
                            } else ""
                        }

                    })

                }

                scatterChart.axisLeft.apply {
                    g(0f)
                    e_4 = Color.WHITE

                    q = true
                    s = false
                    v = true
                }
                scatterChart.axisRight.a = false
                // Each series restarts x at 0 for its own map, so the three series line up by key
                // position, not by key name: the nth key of first, second and third share column
                // n.
                val firstEntries = mutableListOf<Entry>()
                val secondEntries = mutableListOf<Entry>()
                val thirdEntries = mutableListOf<Entry>()

                var index = 0
                for ((_, v) in first) {
                    for (amount in v) {
                        firstEntries.add(Entry(index.toFloat(), amount))
                    }
                    index++
                }
                index = 0

                for ((_, v) in second) {
                    for (amount in v) {
                        secondEntries.add(Entry(index.toFloat(), amount))
                    }
                    index++
                }
                index = 0

                for ((_, v) in third ) {
                    for (amount in v) {
                        thirdEntries.add(Entry(index.toFloat(), amount))
                    }
                    index++
                }

                // The three datasets differ only in label, colour and the number passed to K0.
                // Their colours come from colour resources, not from LABEL_MAP.
                val firstDataSet = ScatterDataSet(firstEntries,"").apply {
                    K0(3)
                    A = context.resources.getColor(R.color.color_00E5FE)
                    G0(context.resources.getColor(R.color.color_00E5FE))
                    z = 3f
                    x = 8f
                    j = false
                }


                val secondDataSet = ScatterDataSet(secondEntries,"drink").apply {
                    K0(1)
                    A = context.resources.getColor(R.color.color_1963E7)
                    z = 3f
                    G0(context.resources.getColor(R.color.color_1963E7))

                    x = 8f
                    j = false
                }

                val thirdDataSet = ScatterDataSet(thirdEntries,"water").apply {
                    K0(2)
                    A = context.resources.getColor(R.color.white)
                    G0(context.resources.getColor(R.color.white))

                    z = 3f
                    x = 8f
                    j = false
                }

                // 组合数据集
                val dataSets = mutableListOf<IScatterDataSet>()
                dataSets.add(firstDataSet)
                dataSets.add(secondDataSet)
                dataSets.add(thirdDataSet)

                // Replaces any earlier scatter data on every bind, and invalidate then redraws
                // with it.
                scatterChart.data = ScatterData(dataSets)
                scatterChart.invalidate()
            }
            is ItemHealthyTargetReportAnalysisBinding-> {
                if (blockValues.isEmpty()) {
                    return

                }
                // Flattens blockValues into (column, value) pairs. Column i starts at 1 and
                // advances once per key, even for a key whose list is empty; that column number
                // then never appears in dataMap.
                val list = mutableListOf<BlockChart.IntPair>()

                var i = 1
                for ((_, v) in blockValues) {
                    for (amount in v) {
                        // intChart用 Int类型的数据，不用加小数点
                        list.add(BlockChart.IntPair(i, amount))
                    }
                    i++
                }
                val intChart = binding.chart

                val yLabels = blockYLabels
                val item2Value = blockXLabels
                // 数据清零
                intChart.dataMap.clear()

                // Groups the pairs by column into 1-based slots, each new value going to slot size
                // + 1. For example, pairs (1,3), (1,5) and (2,2) give dataMap = {1: {1: 3, 2: 5},
                // 2: {1: 2}}.
                list.forEach {
                    if (intChart.dataMap.containsKey(it.first)) {
                        intChart.dataMap[it.first]?.put(intChart.dataMap[it.first]!!.size + 1, it.second)
                    } else {
                        // 拿到数据Map
                        val intMap: MutableMap<Int, Int> = mutableMapOf(1 to it.second)
                        intChart.dataMap[it.first] = intMap
                    }
                }
                // totalColumns is the larger of the data's column count and visibleColumns: with 3
                // data columns and 7 visible it is 7, and with 10 data columns it is 10.
                if (intChart.dataMap.size < intChart.visibleColumns) {
                    intChart.totalColumns = intChart.visibleColumns
                } else {
                    intChart.totalColumns = intChart.dataMap.size
                }
                // 清空列表
                intChart.yLabels.clear()
                intChart.yLabels.addAll(yLabels)
                // 设置x轴文本
                intChart.xLabels.clear()
                intChart.xLabels.addAll(item2Value)
                // All chart fields are set before invalidate, so the redraw sees the cleared and
                // refilled map and labels together.
                intChart.invalidate()
            }
            is ItemHealthyTargetReportMoistureBinding -> {
                if (moistureValues.isEmpty()) {
                    return
                }

                // Row 4: loadChartData reads selectedWaterIndex to decide whether to draw all
                // metrics or just one.
                val lineChart = binding.lineChart
                setupChart(lineChart, 4)
                loadChartData(lineChart, 4)

                binding.summaryView.setText(summaryText)

                // 设置头部数据指标
                val summaryData = moistureValues
                // Each readout pair below shows the max and min of the list stored under
                // BODY_LABELS at indices 1 to 8. A missing or empty list leaves that pair's text
                // as it was.
                val waterModels = BODY_LABELS

                // 水分评估
                summaryData[waterModels[1]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.waterRateMax.setText(decimalFormat.format(list.maxOrNull()))
                        binding.waterRateMin.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                summaryData[waterModels[2]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.metric2Max.setText(decimalFormat.format(list.maxOrNull()))
                        binding.metric2Min.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                // 肌肉评估
                summaryData[waterModels[3]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.muscleMax.setText(decimalFormat.format(list.maxOrNull()))
                        binding.muscleMin.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                // 骨量评估
                summaryData[waterModels[4]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.boneMax.setText(decimalFormat.format(list.maxOrNull()))
                        binding.boneMin.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                summaryData[waterModels[5]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.metric5Max.setText(decimalFormat.format(list.maxOrNull()))
                        binding.metric5Min.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                // 内脏脂肪评估
                summaryData[waterModels[6]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.vfalMax.setText(decimalFormat.format(list.maxOrNull()))
                        binding.vfalMin.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                // 身体年龄
                summaryData[waterModels[7]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.bodyAgeMax.setText(decimalFormat.format(list.maxOrNull()))
                        binding.bodyAgeMin.setText(decimalFormat.format(list.minOrNull()))
                    }
                }

                summaryData[waterModels[8]].let { list ->
                    if (!list.isNullOrEmpty()) {
                        binding.metric8Max.setText(decimalFormat.format(list.maxOrNull()))
                        binding.metric8Min.setText(decimalFormat.format(list.minOrNull()))
                    }
                }



                // The listener gets this adapter, the position and the binding, so it can act on
                // this row from outside bindItem. A new listener is set on every bind.
                binding.summaryView.setOnClickListener(PlanTabClickListener(this, position, binding))
            }
            is ItemHealthyTargetReportPhysiqueBinding -> {

                if (physiqueValues.isEmpty()) {
                    return
                }
                // Row 5 mirrors row 4, using PHYSIQUE_LABELS, physiqueValues, physiqueDates and
                // selectedPhysiqueIndex.
                val lineChart = binding.lineChart
                setupChart(lineChart, 5)
                loadChartData(lineChart, 5)

                binding.summaryView.setText(physiqueSummaryText)

                // 设置头部数据指标
                val summaryData = physiqueValues
                // Readouts use PHYSIQUE_LABELS indices 1 to 9, one pair each, and skip a missing
                // or empty list the same way.
                val physiqueModels = PHYSIQUE_LABELS

                physiqueModels[1].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric1Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric1Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[2].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric2Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric2Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[3].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric3Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric3Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[4].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric4Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric4Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[5].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric5Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric5Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[6].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric6Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric6Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[7].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric7Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric7Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[8].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric8Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric8Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                physiqueModels[9].let { key ->
                    summaryData[key].let { list ->
                        if (!list.isNullOrEmpty()) {
                            binding.metric9Max.setText(decimalFormat.format(list.maxOrNull()))
                            binding.metric9Min.setText(decimalFormat.format(list.minOrNull()))
                        }
                    }
                }

                // Row 5 gets a PlanItemClickListener where row 4 gets a PlanTabClickListener; both
                // receive the same three arguments.
                binding.summaryView.setOnClickListener(PlanItemClickListener(this, position, binding))

            }
            else -> {}
        }
    }

    fun setupChart(chart: LineChart, type: Int) {
        chart.description.a = false
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)                // 禁用缩放
        chart.setPinchZoom(false)                // 禁用缩放
        chart.setDrawGridBackground(false)

        chart.setMaxHighlightDistance(300f)

        // X轴设置
        chart.xAxis.apply {
            h(6)
            e_4 = Color.WHITE
            H = 2
            r = false
            s = false
            i = chart.resources.getColor(R.color.white60)
            g(0f)
            f(when(type){
                0->{
                    drinkLabels.size.toFloat()
                }
                1->{
                    teaLabels.size.toFloat()
                }
                5->{
                    physiqueDates.size.toFloat()
                }
                4->{
                    moistureDates.size.toFloat()
                }else->50f})
            // Same rule as the scatter labels: x is truncated to an index, the text after the
            // first "-" is shown, and an index at or beyond the list size gives an empty label.
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return when(type){
                        0-> {
                            val index = value.toInt()
                                if (index < drinkLabels.size) {
                                    val time = drinkLabels[index]
                                    val idx = time.indexOf("-",0,false)
                                    time.substring(idx+1)
                                } else ""
                        }
                        1-> {
                            val index = value.toInt()
                            if (index < teaLabels.size) {
                                val time = teaLabels[index]
                                val idx = time.indexOf("-",0,false)
                                time.substring(idx+1)
                            } else ""
                        }
                        5-> {
                            val index = value.toInt()
                                if (index < physiqueDates.size) {
                                    val time = physiqueDates[index]
                                    val idx = time.indexOf("-",0,false)
                                    time.substring(idx+1)
                                } else ""
                        }
                        4-> {
                            val index = value.toInt()
                                if (index < moistureDates.size) {
                                    val time = moistureDates[index]
                                    val idx = time.indexOf("-",0,false)
                                    time.substring(idx+1)
                                } else ""
                        }

                        else->{ value.toInt().toString() }
                    }
                }
            })
        }

        // Y轴设置
        chart.axisLeft.apply {
            e_4 = chart.resources.getColor(R.color.white87)
            K = 1
            r = true
            s = false
            i = chart.resources.getColor(R.color.white38)
            h(6)
            v = true
            // Only type 1 sets q on the left axis; every other type leaves it as the chart had it.
            if (type == 1) {
                q = true
            }
        }
        chart.axisRight.a = false
        chart.legend.a = false

        chart.q(0f, 10f)
        chart.invalidate()
    }

    /**
     * Wraps a single dataset in LineData, applies the same value settings as setChartDataList and
     * hands it to the chart. loadChartData does the redraw afterwards.
     */
    fun setChartData(chart: LineChart, dataSet: LineDataSet) {

        val sets = LineData(dataSet)
        sets.k(9f)
        sets.j(context.resources.getColor(R.color.white87))
        sets.i(false)
        chart.setData(sets)
    }

    /**
     * Multi-series form, used when every metric of row 4 or row 5 is drawn at once.
     */
    fun setChartDataList(chart: LineChart, list: List<LineDataSet>) {

        val sets = LineData(list)
        sets.k(9f)
        sets.j(context.resources.getColor(R.color.white87))
        sets.i(false)
        chart.setData(sets)

    }


    /**
     * Builds one styled line series whose colours all come from LABEL_MAP[label]. The label must
     * be a key there, mapped to a string Color.parseColor accepts, or the call fails.
     */
    fun createDataSet(
        chart: LineChart,
        entries: List<Entry>,
        label: String
    ): LineDataSet {
        return LineDataSet(entries, label).apply {
            B = 1
            G = 0.2f
            A = false
            I = true
            L0(1.8f)
            N0(4f)
            t = Color.rgb(244, 117, 117)
            // 使用对应的颜色
            val colorHex = LABEL_MAP[label]
            val color = Color.parseColor(colorHex)
            M0(color)
            G0(color)
            K0(color)

            y = 90
            v = false
            H = AxisMinimumFormatter(chart)
        }
    }

    /**
     * Turns "H:M" strings into fractional hours: "7:30" splits into 7 and 30 and becomes 7 + 30 /
     * 60 = 7.5. A string without ":" makes parts[1] throw, and a non-numeric part makes toFloat
     * throw NumberFormatException.
     */
    fun parseTimes(data: List<String>): List<Float> {
        val result: MutableList<Float> = ArrayList()
        for (time in data) {
            val parts = time.split(":")
            val hours = parts[0]
            val minutes = parts[1]
            if (hours.contains("")) hours.replace("0", "")
            if (minutes.contains("")) minutes.replace("0", "")
            val value = (hours.toFloat() + (minutes.toFloat()) / 60f)
            result.add(value)
        }
        return result
    }

    /**
     * Builds the entries for a line row and ends with one invalidate. Types 0 and 1 plot map
     * values in insertion order at x = 0, 1, 2…. Types 4 and 5 draw either every labelled series
     * or only the selected one. Any other type gets random points.
     */
    fun loadChartData(chart: LineChart,type: Int) {
        var entryList = mutableListOf<Entry>()
        when(type){
            0-> {
                var i = 0
                for ((_, v) in drinkAmounts) {
                    entryList.add(Entry(i.toFloat(), v.toFloat()))
                    i++
                }
                val dataSet = createDataSet(chart, entryList,"")
                setChartData(chart, dataSet)
            }
            1-> {
                var i = 0
                for ((_, v) in teaAmounts) {
                    entryList.add(Entry(i.toFloat(), v.toFloat()))
                    i++
                }
                val dataSet = createDataSet(chart, entryList,"")
                setChartData(chart, dataSet)
            }
            5->{
                // Index 0 means all: one dataset per non-empty PHYSIQUE_LABELS key, each its own
                // line. A key with no list in physiqueValues still adds an empty series.
                if (selectedPhysiqueIndex == 0) {
                    val dataSets = mutableListOf<LineDataSet>()  // 声明并初始化

                    // 所有选项的数据组合
                    val physiqueModels = PHYSIQUE_LABELS
                    physiqueModels.forEach { key ->
                        if(key.isEmpty()) return@forEach
                        val entries = mutableListOf<Entry>()
                        physiqueValues[key]?.forEachIndexed { index, value ->
                            entries.add(Entry(index.toFloat(), value))
                        }
                        val dataSet = createDataSet(chart, entries, key)
                        dataSets.add(dataSet)
                    }
                    setChartDataList(chart, dataSets)
                } else {
                    // 单个选项数据
                    val physiqueModel = PHYSIQUE_LABELS[selectedPhysiqueIndex]
                    physiqueValues[physiqueModel]?.forEachIndexed { index, value ->
                        entryList.add(Entry(index.toFloat(), value))
                    }
                    val dataSet = createDataSet(chart, entryList, physiqueModel)
                    setChartData(chart, dataSet)
                }

            }
            4->{
                // Index 0 means all: one dataset per non-empty BODY_LABELS key. A key with no list
                // in moistureValues still adds an empty series.
                if (selectedWaterIndex == 0) {
                    val dataSets = mutableListOf<LineDataSet>()  // 声明并初始化

                    // 所有选项的数据组合
                    val waterRateModels = BODY_LABELS
                    waterRateModels.forEach { key ->
                        if(key.isEmpty()) return@forEach
                        val entries = mutableListOf<Entry>()
                        moistureValues[key]?.forEachIndexed { index, value ->
                            entries.add(Entry(index.toFloat(), value))
                        }
                        val dataSet = createDataSet(chart, entries, key)
                        dataSets.add(dataSet)
                    }
                    setChartDataList(chart, dataSets)
                } else {
                    // 单个选项数据
                    val waterModel = BODY_LABELS[selectedWaterIndex]
                    moistureValues[waterModel]?.forEachIndexed { index, value ->
                        entryList.add(Entry(index.toFloat(), value))
                    }
                    val dataSet = createDataSet(chart, entryList, waterModel)
                    setChartData(chart, dataSet)
                }
            }else ->{
                // Fills x = 0 to 50 inclusive, which is 51 points, each Math.random() * 100, so
                // every value lies in [0, 100).
                var i = 0
                while (i <= 50){
                    entryList.add(Entry(i.toFloat(), (Math.random() * 100).toFloat()))
                    i++
                }
                val dataSet = createDataSet(chart, entryList, "")
                setChartData(chart, dataSet)
            }
        }

        chart.invalidate()
    }

    /**
     * Label lists shared by the adapter and by callers of the lower-case getters. Each by lazy
     * value is built once on first access, and the getters return that same instance.
     */
    companion object {

        /** The index names and constitutions under the names the observers and menus read. */
        val bodyLabels get() = BODY_LABELS
        val physiqueLabels get() = PHYSIQUE_LABELS

        /**
         * Position i here is the value selectedWaterIndex uses and the readout index row 4 reads.
         * Non-empty entries must also be LABEL_MAP keys so createDataSet can colour them.
         */
        val BODY_LABELS by lazy { listOf("", "WaterRate", "", "Muscle", "Bone", "","VFAL","BodyAge","")}

        val PHYSIQUE_LABELS by lazy { listOf("", "", "", "", "", "","", "", "","")}

        /**
         * Colour per series label, used by createDataSet. Where a key repeats, mapOf keeps the
         * value of its last pair.
         */
        val LABEL_MAP by lazy { mapOf(
            "" to "",
            "WaterRate" to "#00E5FE",
            "" to "",
            "Muscle" to "#1963E7",
            "Bone" to "#F2A952",
            "" to "",
            "VFAL" to "#ED1C24",
            "BodyAge" to "#26C58A",
            "" to "",
            "pinghe" to "#26C58A",
            "" to "",
            "" to "",
            "" to "",
            "tanshi" to "#F2A952",
            "shire" to "#ED1C24",
            "" to "",
            "" to "#00E5FE",
            "tebing" to "#FFBA00"
        ) }

    }

}
