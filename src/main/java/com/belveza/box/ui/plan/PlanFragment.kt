/*
 * Runs the plan screen: a scrolling date strip, a recommended-plan list, and buttons that lead to
 * item detail or plan management. loadData wires the click and scroll listeners and moves the
 * strip's today marker to INITIAL_POSITION. It then attaches each view-model observer once, resets
 * paging, and pushes the current year-month, page 1 and the schedule trigger into the view model.
 * The actions, observers and listeners are each handed this fragment, so they can reach its public
 * fields. The date strings come from one lazily created Calendar, so they stay fixed at the moment
 * they are first read.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlanFragmentBinding
import app.ui.base.BaseFragment
import app.plan.ui.ConstitutionDayObserver
import app.plan.ui.MonthStatusObserver
import app.plan.ui.PlanDateSelectedAction
import app.plan.ui.PlanLoadMoreListener
import app.plan.ui.PlanPageObserver
import app.plan.ui.PlanScrollListener
import app.plan.ui.PlanStatusObserver
import app.plan.ui.PlanToDetailAction
import app.plan.ui.PlanToItemDetailAction
import app.plan.adapter.PlanListAdapter
import app.tea.adapter.CalendarAdapter
import app.util3.LogUtil
import com.belveza.box.R
import java.util.Calendar

class PlanFragment : BaseFragment<PlanFragmentBinding>(), View.OnClickListener {

    /**
     * Built directly by the factory on first access, once per fragment instance.
     */
    val viewModel by lazy(PlanViewModelFactory)
    val planAdapter by lazy {
        CalendarAdapter(viewModel.values).apply {
            itemClickListener = PlanDateSelectedAction(this@PlanFragment, this)
        }
    }
    val recommendAdapter by lazy {
        PlanListAdapter(viewModel.workingPlans, viewModel.preparePlans, true).apply {
            itemClickListener = PlanToDetailAction(this@PlanFragment)
        }
    }
    val monthDayFormat by lazy(MonthDayFormatFactory)
    private val yearMonthFormat by lazy(YearMonthFormatFactory)
    val dateKeyFormat by lazy(DateKeyFormatFactory)
    private val dottedDateFormat by lazy(DottedDateFormatFactory)
    private val calendar by lazy(CalendarFactory)
    /**
     * These are computed once on first read and never refreshed, even if the fragment outlives the
     * day.
     */
    val dateKey by lazy { dateKeyFormat.format(calendar.time) }
    val curYearMonth by lazy { yearMonthFormat.format(calendar.time) }
    val dayOfWeek by lazy { calendar.get(Calendar.DAY_OF_WEEK) }
    /**
     * Starts at -1, which is never a valid adapter position.
     */
    @JvmField var lastPosition = -1
    private val planScrollListener by lazy { PlanScrollListener(this) }
    private val recommendScrollListener by lazy { PlanLoadMoreListener(this) }

    /**
     * These three are reset to the same starting values on every loadData call.
     */
    @JvmField var selectedIndex = 1
    @JvmField var autoScrollEnabled = true
    @JvmField var refreshEnabled = true

    companion object {
        /**
         * 1073741823, the adapter position treated as today and scrolled to on each load.
         */
        const val INITIAL_POSITION = Int.MAX_VALUE / 2
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the inflater and container
     * passed in are not used.
     */
    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = PlanFragmentBinding.inflate(
            layoutInflater
    )

    override fun loadData() {
        binding.viewBackNow.setOnClickListener(this)
        binding.viewDrinkContainer.setOnClickListener(this)
        binding.viewPhysiqueContainer.setOnClickListener(this)
        binding.viewWaterContainer.setOnClickListener(this)
        binding.tvManage.setOnClickListener(this)

        // Clearing first keeps repeated loadData calls from stacking duplicate scroll listeners.
        binding.recyclerViewCalendar.clearOnScrollListeners()
        binding.recyclerViewCalendar.addOnScrollListener(planScrollListener)
        binding.recyclerViewCalendar.adapter = planAdapter
        planAdapter.apply {
            // Moves the today marker to INITIAL_POSITION and rebinds both the old and new rows, so
            // the highlight does not stay on the stale row.
            if (INITIAL_POSITION != todayPosition) {
                val lastTodayPosition = todayPosition
                todayPosition = INITIAL_POSITION
                notifyItemChanged(lastTodayPosition)
                notifyItemChanged(todayPosition)
            }
        }
        binding.recyclerViewCalendar.scrollToPosition(INITIAL_POSITION)

        binding.recyclerViewRecommend.clearOnScrollListeners()
        binding.recyclerViewRecommend.addOnScrollListener(recommendScrollListener)
        binding.recyclerViewRecommend.adapter = recommendAdapter

        // Calendar.MONTH is zero-based, so 2 becomes "03" and 11 becomes "12".
        binding.tvMonth.text =
                calendar.get(Calendar.MONTH).plus(1)
                    .toString()
                    .run {
                        if (length < 2) "0$this"
                        else this
                    }

        // Each guard stops a second observer from attaching when loadData runs again. The
        // observers are bound to the fragment's lifecycle, not the view's.
        if (!viewModel.monthStatus.hasObservers()) {
            viewModel.monthStatus.observe(this, MonthStatusObserver(this))
        }
        if (!viewModel.dateStatus.hasObservers()) {
            viewModel.dateStatus.observe(this, PlanStatusObserver(this))
        }
        if (!viewModel.planList.hasObservers()) {
            viewModel.planList.observe(this, PlanPageObserver(this))
        }
        if (!viewModel.schedule.hasObservers()) {
            viewModel.schedule.observe(this, ConstitutionDayObserver(this))
        }
        selectedIndex = 1
        autoScrollEnabled = true
        refreshEnabled = true
        // The lists are emptied before page 1 is requested, so the page observer fills them from
        // scratch.
        viewModel.workingPlans.clear()
        viewModel.preparePlans.clear()
        viewModel.setYearMonth(curYearMonth)
        viewModel.page.value = selectedIndex
        // The trigger is set only when it is not already true, so a repeated load does not
        // dispatch it again.
        if (viewModel.scheduleTrigger.value != true) {
            viewModel.scheduleTrigger.value = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_back_now -> {
                binding.groupBackNow.visibility = View.GONE
                val manager = binding.recyclerViewCalendar.layoutManager as LinearLayoutManager
                val firstPosition = manager.findFirstVisibleItemPosition()
                // This local shadows the lastPosition field.
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                LogUtil.d(
                        "-----${firstPosition < INITIAL_POSITION}" +
                                "--$INITIAL_POSITION" +
                                "--firstPosition=$firstPosition" +
                                "---"
                )
                // If today lies left of the first visible cell, the code scrolls forward to a
                // point one visible span past today, which leaves today near the left edge. For
                // example, first 1073741800 and last 1073741806 give a target of 1073741829.
                // Otherwise it scrolls back to today directly.
                if (INITIAL_POSITION > firstPosition) {
                    binding.recyclerViewCalendar.smoothScrollToPosition(
                            lastPosition - firstPosition + INITIAL_POSITION
                    )
                } else {
                    binding.recyclerViewCalendar.smoothScrollToPosition(INITIAL_POSITION)
                }
            }
            R.id.view_drink_container -> {
                // The first argument is 0, 1 or 2 depending on the tapped container, and each is
                // paired with the view model's selectedDate.
                findNavController().navigate(
                        PlanToItemDetailAction(0, viewModel.selectedDate)
                )
            }
            R.id.view_physique_container,
            -> {
                findNavController().navigate(
                        PlanToItemDetailAction(1, viewModel.selectedDate)
                )
            }
            R.id.view_water_container -> {
                findNavController().navigate(
                        PlanToItemDetailAction(2, viewModel.selectedDate)
                )
            }
            R.id.tv_manage -> {
                findNavController().navigate(R.id.action_plan_to_plan_manage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the listeners added in loadData once the view is gone.
        binding.recyclerViewCalendar.clearOnScrollListeners()
        binding.recyclerViewRecommend.clearOnScrollListeners()
    }
}
