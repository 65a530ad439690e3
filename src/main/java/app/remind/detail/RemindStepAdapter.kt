/*
 * Binds each HealthyPlan.PlanStep to a row that shows its time and action, with a time icon and a
 * voice icon. Clicks on them go to a TimeClickListener and a VoiceClickListener, each built from
 * this adapter, the row index and the step.
 */
package app.remind.detail

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemRemindDetailBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.HealthyPlan

/**
 * selected defaults to true and gives both icons the same selected state on every row.
 */
class RemindStepAdapter(private val steps: List<HealthyPlan.PlanStep>, private val selected: Boolean = true) :
    BaseBindingAdapter() {
    override fun getItemCount() = steps.size
    override fun bindItem(binding: ViewBinding, position: Int) {
        (binding as ItemRemindDetailBinding).apply {
            with(steps[position]) {
                tvTime.text = time
                tvAction.text = action
                imgTime.setOnClickListener(TimeClickListener(this@RemindStepAdapter, position, this))
                imgTime.isSelected = selected
                imgVoice.setOnClickListener(VoiceClickListener(this@RemindStepAdapter, position, this))
                imgVoice.isSelected = selected
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int) =
        ItemRemindDetailBinding.inflate(layoutInflater, parent, false)
}
