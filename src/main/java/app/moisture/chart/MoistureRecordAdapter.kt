/*
 * Shows a list of body measurement records: a line chart row at position 0, one row per record
 * after it, and an optional loading row at the end. The chart row and the record rows both read
 * the shared metric field to choose which value of each record's bodyOutputJSON to show, so chart
 * points and row texts stay on the same measurement. The chart row sets up an MPAndroidChart
 * LineChart, stores it in chart, and fills it through loadChartData. Dragging the chart near its
 * right end calls loadMore through ChartGestureListener. setFooterVisible toggles the trailing
 * row, and the item count, view types and record backgrounds all depend on that flag.
 */
package app.moisture.chart

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.ItemAnalysisChartBinding
import app.databinding.ItemAnalysisRecordBinding
import app.databinding.ItemLoadingBinding
import app.ui.base.BaseBindingAdapter
import app.util3.LogUtil
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.bean.Moisture
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.github.mikephil.charting.animation.Easing
import e.f.a.a.d.Entry
import e.f.a.a.d.LineData
import e.f.a.a.d.LineDataSet
import e.f.a.a.e.f_2
import e.f.a.a.i.ChartTouchListener
import e.f.a.a.i.OnChartGestureListener

/**
 * moistures is read by index for every row and chart point, and it is held as given rather than
 * copied; items below points at the same list.
 */
class MoistureRecordAdapter(val moistures: List<Moisture>) : BaseBindingAdapter() {

    /**
     * Whether a trailing loading row follows the records. getItemCount, getItemViewType and the
     * last record's background all read it.
     */
    private var showFooter: Boolean = false
    /**
     * Assigned only when the chart row is bound, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chart: LineChart
    /** The records, under the name the page observer reads. */
    @JvmField
    val items: List<Moisture> = moistures

    /**
     * Only the shown-to-hidden change sends a notification from here. Turning the footer on just
     * sets the flag, so the extra row appears on the next count refresh the caller triggers.
     */
    fun setFooterVisible(visible: Boolean) {
        //从显示到隐藏
        if (showFooter && !visible) {
            // The footer sits after the chart row and all records. With 3 records the chart is at
            // 0, the records at 1 to 3, and the footer at 4.
            notifyItemRemoved(moistures.size + 1)
        }
        showFooter = visible
    }

    override fun getItemCount(): Int {
        // With no records the list is empty, chart row included. Otherwise it is 1 chart row plus
        // the records plus the footer if shown, so 3 records with the footer give 5 items.
        return if (moistures.isEmpty()) 0 else moistures.size + 1 + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the last record is the footer. With 3 records, position 4 returns 0,
        // position 0 returns 1 and positions 1 to 3 return 2.
        if (position > moistures.size) {
            return 0
        } else if (position == 0) {
            return 1
        }
        return 2
    }

    /**
     * View type 0 inflates the loading row, 1 the chart row, and any other value a record row,
     * matching getItemViewType.
     */
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        when (viewType) {
            0 -> {
                return ItemLoadingBinding.inflate(layoutInflater, parent, false)
            }

            1 -> {
                return ItemAnalysisChartBinding.inflate(layoutInflater, parent, false)
            }

            else -> {
                return ItemAnalysisRecordBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * The binding's class, not the view type, picks the branch, so each branch must match the
     * binding that inflateBinding made for that type.
     */
    override fun bindItem(binding: ViewBinding, position: Int) {
        when (binding) {
            is ItemLoadingBinding -> {}
            is ItemAnalysisChartBinding -> {
                val tabLayout = binding.tabLayoutType
                val tabListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab leaves the chart unchanged.
                        val i: Int = tab?.position ?: return
                        // All three tab positions call loadChartData with the same list, so what
                        // the chart shows depends on metric, not on which tab is selected.
                        when (i) {
                            0 -> {
                                LogUtil.d("年视图")
                                loadChartData(binding.lineChart)
                            }

                            1 -> {
                                LogUtil.d("月视图")
                                loadChartData(binding.lineChart)

                            }

                            2 -> {
                                LogUtil.d("日视图")
                                loadChartData(binding.lineChart)
                            }

                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                }
                // 同一监听只注册一次
                tabLayout.addOnTabSelectedListener(tabListener)
                // This binding's chart replaces any chart stored by an earlier bind.
                chart = binding.lineChart
                chart.description.a = false
                // 启用触摸手势
                chart.setTouchEnabled(true)
                // 启用拖动
                chart.setDragEnabled(true)
                // 禁用缩放
                chart.setScaleEnabled(false)
                chart.setPinchZoom(false)
                chart.setDrawGridBackground(false)
                //加载动画
                val animator = chart.y
                val xAnimator = animator.a(200, Easing.a)
                xAnimator.addUpdateListener(animator.a)
                xAnimator.start()
                // The listener gets this adapter so that a drag near the chart's end can call
                // loadMore.
                chart.setOnChartGestureListener(ChartGestureListener(chart, this))

                val xAxis = chart.xAxis
                xAxis.h(6)
                // At least 6 x units stay visible. Since each record gets one x unit, fewer than 6
                // records still use a 6-wide window.
                chart.setVisibleXRangeMinimum(6f)
                xAxis.e_4 = -0x1

                xAxis.s = false
                xAxis.H = 5
                xAxis.r = false
                xAxis.i = chart.resources.getColor(R.color.white60)
                //设置x轴范围
                xAxis.g(0f)
                // moistures.size - 1 is the last record index, matching the x values that
                // loadChartData assigns. This row only exists when the list is not empty, so the
                // value is never negative here.
                xAxis.f((moistures.size - 1).toFloat())
                // Turns an x value into a label from the record at that index. A "yyyy-MM-dd…"
                // string keeps characters 5 to 9, so "yyyy-MM-dd" becomes "MM/dd".
                xAxis.i(object : f_2() {
                    override fun a(value: Float): String {
                        val index = value.toInt()
                        if (index < moistures.size) {
                            val createTimeYMD = moistures[index].createTimeYMD;
                            if (createTimeYMD.length >= 10) {
                                return createTimeYMD.substring(5, 10).replace("-", "/")
                            }
                            // Strings shorter than 10 characters are shown unchanged, since
                            // substring(5, 10) would throw on them.
                            return createTimeYMD
                        }
                        // Indexes past the last record get an empty label.
                        return ""
                    }
                })
                // Y轴配置
                val yAxis = chart.axisLeft
                yAxis.e_4 = chart.resources.getColor(R.color.white87)
                yAxis.K = 1
                yAxis.r = true
                yAxis.s = false
                yAxis.i = chart.resources.getColor(R.color.white38)
                yAxis.h(6)
                chart.axisRight.a = false
                chart.legend.a = false
                chart.q(0f, 10f)

                chart.invalidate()
                // Fills the chart from the current metric as soon as the row is bound, without
                // waiting for a tab selection.
                loadChartData(binding.lineChart)
                //加载数据
            }

            is ItemAnalysisRecordBinding -> {
                // Position 0 is the chart row, so record rows are shifted by one. Position 1 shows
                // moistures[0].
                val record = moistures[position - 1]
                binding.root.apply {
                    //首部
                    if (position == 1) {
                        binding.viewDivider.visibility = View.VISIBLE
                        background =
                            this@MoistureRecordAdapter.context.resources.getDrawable(R.drawable.shape_rect_gradient_181818_to_25282d_to_181818_15dp_top);
                    } else if (position == moistures.size && !showFooter) {
                        binding.viewDivider.visibility = View.GONE
                        background =
                            this@MoistureRecordAdapter.context.resources.getDrawable(R.drawable.shape_rect_gradient_181818_to_25282d_to_181818_15dp_bottom);
                    } else {
                        binding.viewDivider.visibility = View.VISIBLE
                        background =
                            this@MoistureRecordAdapter.context.resources.getDrawable(R.drawable.shape_rect_gradient_181818_to_25282d_to_181818);
                    }
                }
                binding.tvDate.text = record.createTimeYMD
                binding.tvTime.text = record.createTimeHM
                val outputJSON = record.bodyOutputJSON
                // Each known metric sets a name, a status badge and a value. Rates 0 to 2 get a
                // "%" suffix, bone weight (3) gets "kg", and the others show the bare number.
                when (metric) {
                    0 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.water_rate)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.waterRateStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.waterRate}%"
                    }

                    1 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.fat_rate)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.fatRateStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.fatRate}%"
                    }

                    2 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.muscle_rate)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.muscleStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.muscle}%"
                    }

                    3 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.bone_weight)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.boneStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.bone}kg"
                    }

                    4 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.bmr)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.BMRStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.BMR}"
                    }

                    5 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.vfal)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.VFALStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.VFAL}"
                    }

                    6 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.bmi)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.BMIStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.BMI}"
                    }

                    7 -> {
                        binding.tvAnalysisName.text = context.getString(R.string.body_age)
                        val tvAnalysisStatus = binding.tvAnalysisStatus
                        applyStatusStyle(tvAnalysisStatus, outputJSON.bodyAgeStandard)
                        binding.tvAnalysisValue.text = "${outputJSON.bodyAge}"
                    }

                    else -> {
                        // For an unknown metric the status view is not touched, so it keeps
                        // whatever text and style the binding last had.
                        binding.tvAnalysisName.text = ""
                        binding.tvAnalysisValue.text = ""
                    }
                }
                // A new listener is set on each bind, carrying this row's adapter position and
                // record.
                binding.root.setOnClickListener(MoistureClickListener(this, position, record))
            }
        }
    }

    /**
     * Maps a status code to text colour, badge background and label. 0 gives normal, 1 gives high,
     * -1 gives lower, and any other value gives unknown.
     */
    private fun applyStatusStyle(view: TextView, status: Int) {
        when (status) {
            0 -> {
                view.setTextColor(view.context?.resources?.getColor(R.color.color_FEFEFE)!!)
                view.background = view.context?.getDrawable(R.drawable.shape_rect_1963e7_full)
                view.text = view.context?.getString(R.string.normal)
            }

            1 -> {
                view.setTextColor(view.context?.resources?.getColor(R.color.color_FEFEFE)!!)
                view.background = view.context?.getDrawable(R.drawable.shape_rect_2c00d5_full)
                view.text = view.context?.getString(R.string.high)
            }

            -1 -> {
                view.setTextColor(view.context?.resources?.getColor(R.color.color_0E0E0E)!!)
                view.background = view.context?.getDrawable(R.drawable.shape_rect_00e5fe_full)
                view.text = view.context?.getString(R.string.lower)
            }

            else -> {
                view.setTextColor(view.context?.resources?.getColor(R.color.color_FEFEFE)!!)
                view.background = view.context?.getDrawable(R.drawable.shape_rect_dcca9e_full)
                view.text = view.context?.getString(R.string.unknown)
            }
        }
    }

    /**
     * Holds the chart and the adapter so a finished gesture can ask for more records. Only g has a
     * body.
     */
    class ChartGestureListener(
        private val chart: LineChart,
        private val adapter: MoistureRecordAdapter
    ) : OnChartGestureListener {
        override fun a(
            me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
        ) {
        }

        override fun g(
            me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
        ) {
            // Each time g runs, it logs the gesture, the value of chart.data.d() and the truncated
            // highestVisibleX before the check below.
            LogUtil.d("---------lastPerformedGesture:${lastPerformedGesture}")
            LogUtil.d("---------data.entryCount:${chart.data.d()}")
            LogUtil.d("---------highestVisibleX:${chart.highestVisibleX.toInt()}")
            // 滑动到接近末尾时加载更多
            if ((chart.highestVisibleX.toInt() + 5) > chart.data.d()) {
                // Reached when the truncated highestVisibleX plus 5 exceeds chart.data.d(). For
                // example, 16.7 becomes 16, and 21 > 20 triggers the call, while 20 would not. The
                // (0, 0) arguments become the position and item given to dispatchItemClick.
                adapter.loadMore(0, 0)
            }
        }

        override fun b(me: MotionEvent?) {
        }

        override fun f(me: MotionEvent?) {
        }

        override fun h(me: MotionEvent?) {
        }

        /**
         * Flings do nothing here, so only the path through g can lead to loadMore.
         */
        override fun onChartFling(
            me1: MotionEvent,
            me2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ) {
        }

        override fun c(me: MotionEvent?, x: Float, y: Float) {
        }

        override fun d(me: MotionEvent?, x: Float, y: Float) {
        }

    }

    /**
     * A plain field with no side effects on assignment. Rows and the chart show a new value only
     * after they are rebound or loadChartData runs again.
     */
    @JvmField
    var metric = 0

    /** Asks for more records, as a tap on the footer does. */
    fun loadMore(position: Int, item: Any) = dispatchItemClick(position, item)
    /**
     * Rebuilds the whole data set from moistures on each call and replaces chart.data, so no
     * earlier points remain. The chart argument, not the chart field, is filled.
     */
    fun loadChartData(chart: LineChart) {
        // One entry per record, with x equal to the record's index and y equal to the field chosen
        // by metric. For water rate, record 2 becomes Entry(2f, waterRate).
        val entries = mutableListOf<Entry>()
        // A metric outside 0 to 7 adds no entries, so the chart gets a data set with no points.
        when (metric) {
            0 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.waterRate))
                }
            }

            1 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.fatRate))
                }
            }

            2 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.muscle))
                }
            }

            3 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.bone))
                }
            }

            4 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.BMR))
                }
            }

            5 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.VFAL))
                }
            }

            6 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.BMI))
                }
            }

            7 -> {
                for ((index, record) in moistures.withIndex()) {
                    entries.add(Entry(index.toFloat(), record.bodyOutputJSON.bodyAge))
                }
            }
        }
        // 创建数据集对象
        val lineDataSet = LineDataSet(entries, "DataSet 1")
        lineDataSet.B = 4
        lineDataSet.G = 0.2f
        lineDataSet.A = false
        lineDataSet.I = true
        lineDataSet.L0(1.8f)
        lineDataSet.N0(2.5f)
        lineDataSet.M0(-1)
        lineDataSet.t = Color.rgb(244, 117, 117)
        lineDataSet.G0(-1)
        lineDataSet.K0(-1)
        lineDataSet.y = 90
        lineDataSet.v = false
        lineDataSet.H = LeftAxisFillFormatter(chart)
        // 创建图表数据对象
        val lineData = LineData(lineDataSet)
        lineData.k(9f)
        lineData.j(context.resources.getColor(R.color.white87))
        lineData.i(false)
        // 设置图表数据
        chart.data = lineData
        // 刷新图表
        chart.invalidate()
    }
}
