/*
 * Lists the steps of a drinking-water plan, one row per step, numbered by position, showing each
 * step's time and passing row clicks to a ScheduleClickListener.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.databinding.TextDividerRowBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Schedule

/**
 * 饮水方案时间列表适配器
 */
class ScheduleAdapter(private val steps: List<Schedule.Step>) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return TextDividerRowBinding.bind(

            layoutInflater.inflate(R.layout.item_water_time, parent, false)
        )
    }

    override fun getItemCount() = steps.size

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as TextDividerRowBinding
        // Numbering is 1-based: position 0 shows as cup 1.
        binding.td2Text.text = "第${position + 1}杯"
        binding.rdTv.text = steps[position].time

        // The listener gets this adapter and the row position; with 4 steps, only position 3 hides
        // ivDivider2 below.
        binding.root.setOnClickListener(ScheduleClickListener(this, position))

        // 最后条目不显示分割线
        binding.ivDivider2.isVisible = position != steps.size - 1
    }
}
