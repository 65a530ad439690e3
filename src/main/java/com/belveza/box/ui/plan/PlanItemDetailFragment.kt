/*
 * Shows the detail of one plan item for a date passed in by navigation. loadData attaches the
 * click listeners and the task list, copies the date into the view model, and adds observers for
 * task, moisture and detail data. It then sets one trigger, chosen by the navigation type, which
 * also picks the title. The view model is built lazily for each fragment instance, and taskAdapter
 * reads its tasks and task details.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import app.databinding.ButtonListHeaderBinding
import app.ui.base.BaseFragment
import app.plan.adapter.TaskAdapter
import app.plan.ui.PlanDetailClickListener
import app.plan.ui.PlanItemDetailClickListener
import app.plan.ui.PlanItemDetailObserver
import app.plan.ui.PlanItemDetailTaskObserver
import app.plan.ui.PlanItemDetailViewModel
import app.plan.ui.PlanItemDetailWaterObserver
import java.text.SimpleDateFormat
import java.util.Locale

class PlanItemDetailFragment : BaseFragment<ViewBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding {
        // fragment_plan_item_detail is inflated without a parent and bound as
        // ButtonListHeaderBinding. loadData casts the returned ViewBinding back to that type.
        return ButtonListHeaderBinding.bind(layoutInflater.inflate(R.layout.fragment_plan_item_detail, null))
    }

    private val navArgs: PlanItemDetailFragmentArgs by navArgs()
    val args get() = navArgs
    val viewModel: PlanItemDetailViewModel by lazy(
        object : Function0<PlanItemDetailViewModel> {
            override fun invoke(): PlanItemDetailViewModel{
                return PlanItemDetailViewModel()
        }
    })

    /**
     * These are kept as Lazy objects rather than delegates, so callers read them through value,
     * and the first read builds the formatter.
     */
    @JvmField val yyyyMmDdFormat = lazy { SimpleDateFormat("yyyyMMdd", Locale.CHINA) }
    @JvmField val dottedDateFormat = lazy { SimpleDateFormat("yyyy.MM.dd", Locale.CHINA) }

    val taskAdapter: TaskAdapter by lazy {
        TaskAdapter(viewModel.tasks, viewModel.taskDetails)
    }

    override fun loadData() {
        val binding = binding as ButtonListHeaderBinding

        // 设置点击事件和列表
        binding.titleBar.backImage.setOnClickListener(PlanItemDetailClickListener(this))
        binding.button.setOnClickListener(PlanDetailClickListener(this))
        binding.recyclerView.adapter = taskAdapter

        // 处理 viewModel
        val date = navArgs.date
        // Both date fields get the argument before any trigger below is set.
        viewModel.curDate = date
        viewModel.date = date
        // Each guard keeps a single observer per data source when loadData runs more than once.
        if (!viewModel.taskData.hasObservers()) {
            viewModel.taskData.observe(this, PlanItemDetailTaskObserver(this))
        }

        if (!viewModel.moistureData.hasObservers()) {
            viewModel.moistureData.observe(this, PlanItemDetailWaterObserver(this))
        }

        if (!viewModel.detailData.hasObservers()) {
            viewModel.detailData.observe(this, PlanItemDetailObserver(this))
        }
        // 判断跳转类型
        when (navArgs.type) {
            // Type 1 titles the screen as a constitution test and sets queryTrigger. Type 2 is a
            // moisture test and sets moistureDateTrigger. Any other value shows healthy drinking
            // water and sets dateStrTrigger.
            1 -> {
                binding.titleBar.titleText.text = "体质测试"
                viewModel.queryTrigger.value = true
            }
            2 -> {
                binding.titleBar.titleText.text = "水分测试"
                viewModel.moistureDateTrigger.value = true
            }
            else -> {
                binding.titleBar.titleText.text = "健康饮水"
                viewModel.dateStrTrigger.value = true
            }
        }
    }

    companion object {
        val DEFAULT_POSITION = 0
        /**
         * This copy of DEFAULT_POSITION is exposed as a static field for Java callers.
         */
        @JvmField val defaultPosition = DEFAULT_POSITION
    }
}
