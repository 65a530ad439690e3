/*
 * Shows one of two reports, a physique questionnaire report or a water and body-composition
 * report, in a fragment with a bottom sheet and two sub-tabs for recommended schemes and drinks.
 * loadData wires the click listeners, adapters and sheet callback, then picks the starting report
 * from the navigation argument type by simulating a click. After that it attaches three LiveData
 * observers and sets queryTrigger. All tab changes run through onClick: choosing a report resets
 * the sub-tab selection and clicks the scheme sub-tab, which fires a ViewModel trigger carrying
 * whether the water report is active. Moisture values become positions on segmented range bars in
 * rateList, which rateAdapter displays, and the BMI value selects a body image.
 */
package com.belveza.box.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavArgsLazy

import app.http.repository.Repository
import app.core.main.databinding.FragmentTestReportBinding
import app.ui.base.BaseFragment
import app.report.observer.OpenWaterTestDetailAction
import app.report.observer.ReportInfoObserver
import app.report.observer.ReportItemsObserver
import app.report.observer.ReportListObserver
import app.report.observer.TestReportBottomSheetCallback
import app.report.observer.TestReportFragmentArgs
import app.report.observer.TestReportItemClickAction
import app.report.observer.TestReportViewModel
import app.report.observer.click.MoistureAdapter
import app.report.observer.click.RecommendAdapter

import com.belveza.box.R
import com.belveza.box.bean.Moisture
import com.belveza.box.ui.guid.fragment.analysis.GuidAnalysisFragment
import com.belveza.box.ui.questionnaire.PhysiqueActivity
import com.belveza.box.ui.water.AnalysisActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TestReportFragment : BaseFragment<FragmentTestReportBinding>(), View.OnClickListener {

    /**
     * Created by ReportViewModelFactory on first access and then held by this fragment instance.
     * The observers in loadData and the triggers in onClick all go through this one object.
     */
    val viewModel: TestReportViewModel by lazy(ReportViewModelFactory)
    /**
     * Builds TestReportFragmentArgs from the fragment's arguments on the first read of value and
     * caches the result. ArgumentsProvider throws IllegalStateException if the fragment was
     * started without arguments.
     */
    private val argsLazy = NavArgsLazy(TestReportFragmentArgs::class, ArgumentsProvider(this))
    /** The arguments as the report's observer reads them. */
    @JvmField
    val args = argsLazy

    /**
     * Resolved once from llBottomContainer's layout params. require throws
     * IllegalArgumentException if the container is not a direct child of a CoordinatorLayout, or
     * if it has no BottomSheetBehavior. The cast to the LinearLayout type parameter cannot be
     * checked at runtime because generics are erased.
     */
    val behavior: BottomSheetBehavior<LinearLayout> by lazy {
        val lp = binding.llBottomContainer.layoutParams
        require(lp is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }

        val behavior = lp.behavior
        require(behavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
        @Suppress("UNCHECKED_CAST")
        return@lazy behavior as BottomSheetBehavior<LinearLayout>
    }

    /**
     * Held as one lazily created instance so that removeBottomSheetCallback in onDestroyView
     * receives the same object that loadData added.
     */
    private val bottomSheetCallback by lazy { TestReportBottomSheetCallback(this) }
    /**
     * Backs recyclerViewRecommend with the ViewModel's scheme and tea lists. The two sub-tabs in
     * onClick flip its showSchemes flag, and item clicks go to TestReportItemClickAction.
     */
    val schemeAdapter by lazy {
        RecommendAdapter(viewModel.schemes, viewModel.teas).apply {
            itemClickListener = TestReportItemClickAction(this@TestReportFragment)
        }
    }
    /**
     * Rows for the moisture list, each holding a name, a position on the range bar and a standard.
     * refreshMoistureRates rewrites this list in place and then notifies rateAdapter, which is
     * built with it.
     */
    val rateList by lazy(EmptyListFactory)

    private val rateAdapter by lazy {
        MoistureAdapter(rateList).apply { itemClickListener = OpenWaterTestDetailAction(this@TestReportFragment) }
    }

    /**
     * When the bottom sheet is expanded, this only collapses it and returns true. Otherwise the
     * result comes from the type check on this fragment.
     */
    override fun isGuidAnalysis(): Boolean {
        return if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            (this as Any) is GuidAnalysisFragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentTestReportBinding {
        return FragmentTestReportBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.includeTitle.backImage.setOnClickListener(this)
        binding.viewBg.setOnClickListener(this)
        binding.viewSchemeContainer.setOnClickListener(this)
        binding.viewDrinkContainer.setOnClickListener(this)
        binding.tvReportPhysique.setOnClickListener(this)
        binding.tvReportWater.setOnClickListener(this)
        binding.tvTestRecord.setOnClickListener(this)
        behavior.run {
            // addBottomSheetCallback skips a callback already added, so reloading the view does not
            // register it twice; it is removed again in onDestroyView.
            addBottomSheetCallback(bottomSheetCallback)
        }
        binding.recyclerViewRecommend.adapter = schemeAdapter
        binding.recyclerViewMoisture.adapter = rateAdapter
        // Cleared here, then filled with the matching report title by the report-tab click below.
        binding.includeTitle.titleText.text = ""
        // Type 1 opens the physique report and any other value opens the water report. The
        // simulated click runs onClick's full tab setup, including the scheme sub-tab click and
        // its trigger. It runs before the observers below are attached, so this first render uses
        // whatever moisture or questionnaire data the ViewModel already holds, with empty strings
        // for missing fields.
        if (argsLazy.value.type == 1) {
            binding.tvReportPhysique.callOnClick()
        } else {
            binding.tvReportWater.callOnClick()
        }
        Repository.client.d()?.let {
            binding.tvName.text = it.nickName
        }
        // Each observer is given this fragment so it can update the views. Binding them to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.newestReport.observe(viewLifecycleOwner, ReportInfoObserver(this))
        viewModel.recommendedSchemes.observe(viewLifecycleOwner, ReportListObserver(this))
        viewModel.recommendedTeas.observe(viewLifecycleOwner, ReportItemsObserver(this))
        // Set only after all three observers above are attached.
        viewModel.queryTrigger.value = true
    }

    override fun onClick(v: View?) {
        // v is nullable; a null view matches no branch, so the click is ignored.
        when(v?.id) {
            R.id.img_back -> finishScreen()
            // A tap on the background collapses an expanded sheet and does nothing in any other
            // state.
            R.id.view_bg -> if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // The early return makes repeat taps do nothing. For this reason both report-tab
            // branches clear tvScheme.isSelected before they call this branch.
            R.id.view_scheme_container -> {
                if (binding.tvScheme.isSelected) return
                binding.tvScheme.isSelected = true
                binding.viewFlagScheme.visibility = View.VISIBLE
                binding.tvDrink.isSelected = false
                binding.viewFlagDrink.visibility = View.GONE
                // notifyDataSetChanged runs only when showSchemes actually changes.
                schemeAdapter.apply {
                    if (!showSchemes) {
                        showSchemes = true
                        notifyDataSetChanged()
                    }
                }
                // The value is true while the water report is selected and false for the physique
                // report. tvReportWater.isSelected must therefore already be updated before this
                // branch runs.
                viewModel.schemeTrigger.value = binding.tvReportWater.isSelected
            }
            // Mirrors the scheme branch with the flags inverted, and fires recommendTeaTrigger
            // instead of schemeTrigger.
            R.id.view_drink_container -> {
                if (binding.tvDrink.isSelected) return
                binding.tvScheme.isSelected = false
                binding.viewFlagScheme.visibility = View.GONE
                binding.tvDrink.isSelected = true
                binding.viewFlagDrink.visibility = View.VISIBLE
                schemeAdapter.apply {
                    if (showSchemes) {
                        showSchemes = false
                        notifyDataSetChanged()
                    }
                }
                viewModel.recommendTeaTrigger.value = binding.tvReportWater.isSelected
            }
            // Ignored if already selected. It swaps the visible groups and sub-tab labels and
            // deselects both sub-tabs, so the scheme click that follows is not skipped by its own
            // guard. It ends by filling the header from the questionnaire.
            R.id.tv_report_physique -> {
                if (binding.tvReportPhysique.isSelected) return
                binding.includeTitle.titleText.text = getString(R.string.physique_questionnaire_report)
                binding.tvReportPhysique.isSelected = true
                binding.tvReportWater.isSelected = false
                binding.groupPhysique.visibility = View.VISIBLE
                binding.recyclerViewMoisture.visibility = View.GONE
                binding.tvScheme.text = "体质推荐方案"
                binding.tvDrink.text = "体质推荐饮品"
                binding.tvScheme.isSelected = false
                binding.viewFlagScheme.visibility = View.GONE
                binding.tvDrink.isSelected = false
                binding.viewFlagDrink.visibility = View.GONE
                // Runs after tvReportWater.isSelected has been set to false, so schemeTrigger
                // receives false.
                binding.viewSchemeContainer.callOnClick()
                showQuestionnaireReport()
            }
            // Follows the same sequence as the physique branch, but shows the moisture list.
            // Because tvReportWater is selected before the scheme click, schemeTrigger receives
            // true. refreshMoistureRates then rebuilds the rows.
            R.id.tv_report_water -> {
                if (binding.tvReportWater.isSelected) return
                binding.includeTitle.titleText.text = getString(R.string.water_analysis_report)
                binding.tvReportPhysique.isSelected = false
                binding.tvReportWater.isSelected = true
                binding.groupPhysique.visibility = View.GONE
                binding.recyclerViewMoisture.visibility = View.VISIBLE
                binding.tvScheme.text = "水分推荐计划"
                binding.tvDrink.text = "水分推荐饮品"
                binding.tvScheme.isSelected = false
                binding.viewFlagScheme.visibility = View.GONE
                binding.tvDrink.isSelected = false
                binding.viewFlagDrink.visibility = View.GONE
                binding.viewSchemeContainer.callOnClick()
                refreshMoistureRates()
            }
            // Opens the test screen for the selected report: AnalysisActivity for water,
            // PhysiqueActivity otherwise. Nothing starts when the fragment has no activity.
            R.id.tv_test_record -> {
                if (binding.tvReportWater.isSelected) {
                    activity?.startActivity(Intent(requireContext(), AnalysisActivity::class.java))
                } else {
                    activity?.startActivity(Intent(requireContext(), PhysiqueActivity::class.java))
                }
            }
        }
    }

    /**
     * Undoes the addBottomSheetCallback from loadData, using the same lazily held callback
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Picks the image from BMI thresholds checked top-down with inclusive upper bounds: 16.4,
     * 18.5, 24, 28, then anything above 28. For example, 18.5 gives the thin image and 24.1 gives
     * the overweight image. The male set is used only when sex equals exactly "男"; any other value
     * uses the female set. A null user returns early and keeps the current background. Without a
     * context, the background is set to null.
     */
    fun updateBodyImage(bmi: Float) {
        val user = Repository.client.d() ?: return
        if (user.sex == "男") {
            binding.viewBody.background = when {
                bmi <= 16.4f -> context?.getDrawable(R.mipmap.body_male_skinny) // 消瘦
                bmi <= 18.5f -> context?.getDrawable(R.mipmap.body_male_thin) // 偏瘦
                bmi <= 24f -> context?.getDrawable(R.mipmap.body_male_normal) // 适中
                bmi <= 28f -> context?.getDrawable(R.mipmap.body_male_overweight) // 超重
                else -> context?.getDrawable(R.mipmap.body_male_fat) // 肥胖
            }
        } else {
            binding.viewBody.background = when {
                bmi <= 16.4f -> context?.getDrawable(R.mipmap.body_female_skinny) // 消瘦
                bmi <= 18.5f -> context?.getDrawable(R.mipmap.body_female_thin) // 偏瘦
                bmi <= 24f -> context?.getDrawable(R.mipmap.body_female_normal) // 适中
                bmi <= 28f -> context?.getDrawable(R.mipmap.body_female_overweight) // 超重
                else -> context?.getDrawable(R.mipmap.body_female_fat) // 肥胖
            }
        }
    }

    /**
     * Rebuilds rateList from viewModel.moisture and then refreshes the header. Each value is
     * placed on a bar split into equal segments, one per range: rate = index / count + (value -
     * begin) / ((end - begin) * count). With three ranges and a value of 60 in the 53..67 segment
     * at index 1, this gives 1/3 + 7/42 = 0.5, the middle of the bar.
     */
    fun refreshMoistureRates() {
        // Cleared first so that repeated calls, such as switching back to the water tab, do not
        // append duplicate rows.
        rateList.clear()
        var rangeIndex = 0f
        var currRate = 0f
        // When outputV3 is present, it supplies its own ranges for each item. Otherwise the fixed
        // tables below are applied to bodyOutputJSON. If both are null, rateList stays empty.
        val moistures = viewModel.moisture?.outputV3
        if (moistures != null) {
            moistures.forEach { moisture ->
                currRate = 0f
                moisture.list.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / moisture.list.size
                    // Both bounds are inclusive and the loop does not stop at a match. A value
                    // equal to one range's end and the next range's begin therefore takes the
                    // later range's position.
                    if (moisture.number in range.begin..range.end) {
                        currRate = rangeIndex + ((moisture.number - range.begin) / ((range.end - range.begin) * moisture.list.size))
                    }
                }
                // Each row holds the item's name, the computed position and its standard.
                rateList.add(Triple(moisture.name, currRate, moisture.standard))
            }
        } else {
            // Without per-item ranges, fall back to fixed reference ranges for the body composition values
            viewModel.moisture?.bodyOutputJSON?.let { bodyOut ->
                val waterRange = arrayOf(
                    Moisture.Range(35f, 53f, "#F2A952", "偏低"),
                    Moisture.Range(53f, 67f, "#26C58A", "正常"),
                    Moisture.Range(67f, 75f, "#00E5FE", "偏高")
                ).toMutableList()
                // Water rate uses the first table. For example, 45 falls in 35..53 at index 0,
                // giving 0 + 10 / (18 * 3) ≈ 0.185.
                currRate = 0f
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.waterRate in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.waterRate - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.water_rate), currRate, bodyOut.waterRateStandard))
                // Before each calculation, the same list is cleared and refilled with the next
                // metric's reference ranges. The segment count, and so the split of the bar,
                // follows the size of each table.
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(5f, 23f, "#F2A952", "偏低"),
                        Moisture.Range(23f, 30f, "#26C58A", "正常"),
                        Moisture.Range(30f, 75f, "#F2A952", "偏高")
                    )
                )
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.fatRate in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.fatRate - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.fat_rate), currRate, bodyOut.fatRateStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(10f, 44f, "#F2A952", "偏低"),
                        Moisture.Range(44f, 52f, "#26C58A", "正常"),
                        Moisture.Range(52f, 120f, "#00E5FE", "偏高")
                    )
                )
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.muscle in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.muscle - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.muscle_rate), currRate, bodyOut.muscleStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(0.5f, 2.4f, "#F2A952", "偏低"),
                        Moisture.Range(2.4f, 2.6f, "#26C58A", "正常"),
                        Moisture.Range(2.6f, 8f, "#00E5FE", "偏高")
                    )
                )
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.bone in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.bone - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.bone_weight), currRate, bodyOut.boneStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(500f, 2000f, "#F2A952", "偏低"),
                        Moisture.Range(2000f, 5000f, "#26C58A", "正常")
                    )
                )
                // This table has two ranges, so each segment is half the bar. A BMR of 1250 gives
                // 0 + 750 / (1500 * 2) = 0.25.
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.bmr in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.bmr - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.bmr), currRate, bodyOut.bmrStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(1f, 10f, "#26C58A", "正常"),
                        Moisture.Range(10f, 50f, "#F2A952", "偏高")
                    )
                )
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.vfal in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.vfal - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.vfal), currRate, bodyOut.vfalStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(6f, 18f, "#26C58A", "正常"),
                        Moisture.Range(18f, 100f, "#F2A952", "正常")
                    )
                )
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.bodyAge in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.bodyAge - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.body_age), currRate, bodyOut.bodyAgeStandard))
                waterRange.clear()
                waterRange.addAll(
                    arrayOf(
                        Moisture.Range(10f, 18.5f, "#F2A952", "偏低"),
                        Moisture.Range(18.5f, 25f, "#26C58A", "正常"),
                        Moisture.Range(25f, 90f, "#F2A952", "偏高")
                    )
                )
                // A BMI of 22 falls in 18.5..25 at index 1, giving 1/3 + 3.5 / (6.5 * 3) ≈ 0.513.
                waterRange.forEachIndexed { index, range ->
                    rangeIndex = index.toFloat() / waterRange.size
                    if (bodyOut.bmi in range.begin..range.end) {
                        currRate = rangeIndex + ((bodyOut.bmi - range.begin) / ((range.end - range.begin) * waterRange.size))
                    }
                }
                rateList.add(Triple(getString(R.string.bmi), currRate, bodyOut.bmiStandard))
            }
        }
        // One full refresh runs after all rows are rebuilt, to match the in-place rewrite of
        // rateList.
        rateAdapter.notifyDataSetChanged()
        // The body image changes only when body composition with a BMI is present; otherwise the
        // current image stays.
        viewModel.moisture?.bodyOutputJSON?.bmi?.let(::updateBodyImage)
        // When the moisture data or its update time is missing, only the prefix text is shown.
        binding.tvUpdateDate.text = "更新于${viewModel.moisture?.updateTime ?: ""}"
        binding.tvTestTitle.text = "水分测试"
        binding.tvResult.text = "数据"
    }

    /**
     * Fills the header from viewModel.questionnaire, using empty strings for any missing field.
     * The body image still comes from the moisture BMI when one is available.
     */
    fun showQuestionnaireReport() {
        binding.tvTestTitle.text = "您的体质"
        binding.tvResult.text = viewModel.questionnaire?.type ?: ""
        binding.tvUpdateDate.text = "更新于${viewModel.questionnaire?.date ?: ""}"
        binding.tvNotice.text = viewModel.questionnaire?.constitution_obj?.consticareful ?: ""
        viewModel.moisture?.bodyOutputJSON?.bmi?.let(::updateBodyImage)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
