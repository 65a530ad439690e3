/*
 * Shows a constitution questionnaire report as a pie chart of physique scores, with a list of
 * recommended teas below it. loadData configures the chart and the list, registers LiveData
 * observers on the view model, and then sets the view model's triggers and chooses which report to
 * load. updateChart turns one Questionnaire into pie slices. The view model's teas list is the
 * state the lists share: the recommendation observer rewrites it, and the lazily built TeaAdapter
 * was constructed with it. The history and back buttons go through onClick to the navigation
 * controller.
 */
package com.belveza.box.ui.questionnaire.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ReportBinding
import app.ui.base.BaseFragment
import app.questionnaire.listener.TeaAdapter
import app.questionnaire.observer.NewestReportObserver
import app.questionnaire.observer.OpenTeaDetailAction
import app.questionnaire.observer.QuestionnaireReportFragmentArgs
import app.questionnaire.observer.QuestionnaireReportViewModel
import app.questionnaire.observer.ReportObserver
import com.belveza.box.R
import com.belveza.box.bean.Questionnaire
import com.belveza.box.ui.questionnaire.PhysiqueActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class QuestionnaireReportFragment : BaseFragment<ReportBinding>(), View.OnClickListener {

    val reportViewModel by lazy { QuestionnaireReportViewModel() }
    private val navArgs: QuestionnaireReportFragmentArgs by navArgs()
    /**
     * Order matters here. updateChart pairs the score at index i with physiqueNames[i] and
     * chartColors[i], so reordering either list changes which label and color a score gets.
     */
    val physiqueNames by lazy {
        listOf(
            "气虚质",
            "气郁质",
            "湿热质",
            "痰湿质",
            "特禀质",
            "血瘀质",
            "阳虚质",
            "阴虚质",

            )
    }

    val chartColors by lazy {
        listOf(
            Color.parseColor("#2c00d5"),
            Color.parseColor("#2621db"),
            Color.parseColor("#1f42e1"),
            Color.parseColor("#1963e7"),
            Color.parseColor("#118eef"),
            Color.parseColor("#08baf6"),
            Color.parseColor("#00e5fe"),
            Color.parseColor("#57e5fe"),
            Color.parseColor("#8fe5fe"),
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ReportBinding {
        return ReportBinding.inflate(layoutInflater)
    }


    /**
     * The observers are registered first, and only after that are the recommendation trigger and
     * the report request set. Accessing adapter here is what builds it, and so fixes the list it
     * shows.
     */
    override fun loadData() {
        binding.btnHistory.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        with(binding.pieChart) {
            setUsePercentValues(false)
            description.isEnabled = true
            setDragDecelerationFrictionCoef(0.95f)
            setExtraLeftOffset(20f)
            setExtraTopOffset(0f)
            setExtraRightOffset(20f)
            setExtraBottomOffset(0f)
            setDrawHoleEnabled(false)
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            setTransparentCircleRadius(61f)
            setDrawCenterText(false)
            setRotationAngle(0f)
            isRotationEnabled = true
            isHighlightPerTapEnabled = true
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {

                }

                override fun onNothingSelected() {

                }
            })
            animateY(1400, e.f.a.a.a.b_2.b)
            legend.isEnabled = false
        }
        reportViewModel.newestReport.observe(viewLifecycleOwner, NewestReportObserver(this))
        reportViewModel.reportDetail.observe(viewLifecycleOwner, ReportObserver(this))
        binding.recyclerView.adapter = adapter
        // On a failed result getOrNull yields null, so the list is left empty rather than keeping
        // the previous teas. notifyDataSetChanged redraws everything because the contents are
        // replaced wholesale.
        reportViewModel.recordsForRecommend.observe(viewLifecycleOwner) { result ->
            reportViewModel.teas.clear()
            result.getOrNull()?.let { reportViewModel.teas.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        reportViewModel.recommendTeaTrigger.value = true
        // A non-empty reportId nav argument wins. Otherwise the host activity's reportId is used,
        // and if both are empty, queryTrigger requests the newest report instead. The cast
        // requires the host to be PhysiqueActivity and throws ClassCastException otherwise.
        if (navArgs.reportId.isEmpty()) {
            if ((activity as PhysiqueActivity).reportId.isEmpty()) {
                reportViewModel.queryTrigger.value = true
            } else {
                reportViewModel.loadReport((activity as PhysiqueActivity).reportId)
            }
        } else {
            reportViewModel.loadReport(navArgs.reportId)
        }
    }


    /**
     * Built on first use in loadData, after reportViewModel exists. The click listener receives
     * this fragment.
     */
    private val adapter by lazy {
        TeaAdapter(
            reportViewModel.teas
        ).apply {
            itemClickListener = OpenTeaDetailAction(this@QuestionnaireReportFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_history -> {
                findNavController().navigate(R.id.action_questionnaire_report_to_report_list)
            }

            R.id.img_back -> {
                // navigateUp returns false when the back stack has nothing to go up to, such as on
                // the graph's start screen. In that case the whole activity is closed.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Only scores of 2 or more become slices, and each slice keeps the color at its own index.
     * Example: with qixu 3, qiyu 1.5, shire 2 and every other score below 2, the chart gets two
     * slices: qixu with chartColors[0] and shire with chartColors[2]. A hidden score leaves a gap
     * in the colors instead of shifting them. If every score is below 2, the data set is empty.
     */
    fun updateChart(questionnaire: Questionnaire) {
        val qixuSource = questionnaire.qixuvalue
        val qiyuSource = questionnaire.qiyuvalue
        val shireSource = questionnaire.shirevalue
        val tanshiSource = questionnaire.tanshivalue
        val tebingSource = questionnaire.tebingvalue
        val xueyuSource = questionnaire.xueyuvalue
        val yangxuSource = questionnaire.yangxuvalue
        val yinxuSource = questionnaire.yinxuvalue

        val pieEntries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (qixuSource >= 2) {
            pieEntries.add(PieEntry(qixuSource, physiqueNames[0]))
            colors.add(chartColors[0])
        }
        if (qiyuSource >= 2) {
            pieEntries.add(PieEntry(qiyuSource, physiqueNames[1]))
            colors.add(chartColors[1])
        }
        if (shireSource >= 2) {
            pieEntries.add(PieEntry(shireSource, physiqueNames[2]))
            colors.add(chartColors[2])
        }
        if (tanshiSource >= 2) {
            pieEntries.add(PieEntry(tanshiSource, physiqueNames[3]))
            colors.add(chartColors[3])
        }
        if (tebingSource >= 2) {
            pieEntries.add(PieEntry(tebingSource, physiqueNames[4]))
            colors.add(chartColors[4])
        }
        if (xueyuSource >= 2) {
            pieEntries.add(PieEntry(xueyuSource, physiqueNames[5]))
            colors.add(chartColors[5])
        }
        if (yangxuSource >= 2) {
            pieEntries.add(PieEntry(yangxuSource, physiqueNames[6]))
            colors.add(chartColors[6])
        }
        if (yinxuSource >= 2) {
            pieEntries.add(PieEntry(yinxuSource, physiqueNames[7]))
            colors.add(chartColors[7])
        }
        val dataSet = PieDataSet(pieEntries, "Election Results")
        dataSet.a_4 = colors;
        dataSet.y = 80f;
        dataSet.z = 0.2f;
        dataSet.A = 0.5f;
        dataSet.u = 2
        dataSet.v = 2

        val data: PieData = PieData(dataSet)
        data.setValueFormatter(e.f.a.a.e.e_2())
        data.setValueTextSize(13f)
        data.setValueTextColor(Color.WHITE)
        // New data replaces the old slices, so any earlier selection is cleared. Otherwise a
        // highlighted index could land on a slice that now holds a different physique. invalidate
        // then forces the chart to redraw.
        binding.pieChart.setData(data);
        // undo all highlights
        binding.pieChart.highlightValues(null);
        binding.pieChart.invalidate();
        binding.pieChart.invalidate();
    }


}
