/*
 * Lays out one plan's tasks and detail entries as a single list framed by fixed rows: a top row,
 * the tasks, a detail title, the details and a bottom row. getItemViewType assigns each position a
 * type, inflateBinding maps that type to a layout, and bindItem fills only the task and detail
 * layouts, offsetting positions past the fixed rows.
 */
package app.plan.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemPlanItemBottomBinding
import app.databinding.ItemPlanItemDetailBinding
import app.databinding.ItemPlanItemDetailEmptyBinding
import app.databinding.ItemPlanItemDetailSingleBinding
import app.databinding.ItemPlanItemDetailTitleBinding
import app.databinding.ItemPlanItemTaskBinding
import app.databinding.ItemPlanItemTopBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Scheme

class TaskAdapter(private val tasks: List<Scheme.Task>, private val details: List<Scheme.Task.Detail>) :
    BaseBindingAdapter() {

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding is ItemPlanItemTaskBinding) {
            // Task rows start at position 1, after the top row.
            val task = tasks[position - 1]
            binding.titleText.text = "${task.taskName}:${task.taskContent}"
            binding.valueText.text = task.taskProgress
            binding.subtitleText.text = task.taskStatus
        } else if (binding is ItemPlanItemDetailSingleBinding) {
            // Details start after the top row, the tasks and the title row, hence the offset of 2
            // plus tasks.size.
            val taskDetail = details[position - 2 - tasks.size]
            binding.valueText.text = taskDetail.drinkingTime
            binding.titleText.text = taskDetail.drinkingName
        } else if (binding is ItemPlanItemDetailEmptyBinding) {
            val taskDetail = details[position -2  - tasks.size]
            binding.rootView.text = taskDetail.drinkingName
        } else if (binding is ItemPlanItemDetailBinding) {
            val taskDetail = details[position -2  - tasks.size]
            binding.valueText.text = taskDetail.drinkingTime
            binding.titleText.text = taskDetail.drinkingName
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> {
                ItemPlanItemTopBinding.inflate(layoutInflater, parent, false)
            }
            1 -> {
                ItemPlanItemTaskBinding.inflate(layoutInflater, parent, false)
            }
            2 -> {
                ItemPlanItemDetailTitleBinding.inflate(layoutInflater, parent, false)
            }
            3 -> {
                ItemPlanItemDetailEmptyBinding.inflate(layoutInflater, parent, false)
            }
            4 -> {
                ItemPlanItemDetailSingleBinding.inflate(layoutInflater, parent, false)
            }
            6 -> {
                ItemPlanItemBottomBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                ItemPlanItemDetailBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    override fun getItemCount(): Int {
        // There are three fixed rows: top, detail title and bottom; e.g. 2 tasks and 3 details
        // give 8 rows: 0 top, 1-2 tasks, 3 title, 4-6 details, 7 bottom.
        return tasks.size + details.size + 3
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else if (position < tasks.size + 1) {
            1
        } else if (position == tasks.size + 1) {
            2
        } else if (position == itemCount - 1) {
            6
        } else if (details.size == 1) {
            3.takeIf { details[0].drinkingTime.isEmpty() } ?: 4
        } else {
            5
        }
    }
}
