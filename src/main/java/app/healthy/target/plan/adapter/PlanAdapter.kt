/*
 * Shows the plans as rows. While loading is true, it adds one footer row after them.
 * getItemViewType marks plan rows as 1 and the footer as 0, inflateBinding picks a layout from
 * that, and bindItem fills only plan rows. Plan rows show a month.day range built from the start
 * and end dates.
 */
package app.healthy.target.plan.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemHealthyTargetPlanBinding
import app.databinding.ItemLoadingBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.HealthyPlan

class PlanAdapter(private val plans: List<HealthyPlan>) : BaseBindingAdapter() {
    /**
     * Controls the footer: when it is true, getItemCount reports one extra row at index
     * plans.size.
     */
    private var loading = false

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
       // Only type 1 gets the plan layout; any other type gets the loading layout.
       if (viewType==1){
           val view = layoutInflater.inflate(R.layout.item_healthy_target_plan,parent,false)
           return ItemHealthyTargetPlanBinding.bind(view)
       }
        return ItemLoadingBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        // The loading footer has no data, so binding stops here.
        if (binding !is ItemHealthyTargetPlanBinding){

            return
        }
        val plan=plans[position]

        binding.tvTarget.text = plan.healthname
        binding.tvState.text = plan.completestatusname
        // The date needs at least three dash-separated parts; fewer makes the [1] or [2] index
        // throw.
        val startArray = plan.startdate.split("-")
        // Only one leading zero is removed: "05" becomes "5", and "10" stays "10".
        val nh = startArray[1].run {
            if (startsWith("0", true)) {
                replaceFirst("0", "")
            } else {
                this
            }
        }
        val rd = startArray[2].run {
            if (startsWith("0", true)) {
                replaceFirst("0", "")
            } else {
                this
            }
        }
        // For example, month "05" and day "07" give "5.7".
        val from = "$nh.$rd"

        val endArray = plan.enddate.split("-")
        val ne = endArray[1].run {
            if (startsWith("0", true)) {
                replaceFirst("0", "")
            } else {
                this
            }
        }
        val ed = endArray[2].run {
            if (startsWith("0", true)) {
                replaceFirst("0", "")
            } else {
                this
            }
        }
        val end = "$ne.$ed"
        binding.tvPeriod.text = "$from - $end"

        // Each bind attaches a new listener that carries the current position and plan.
        binding.root.setOnClickListener(PlanClickListener(this,position,plan))
    }

    fun setLoading(loading: Boolean) {
        // Only the change from true to false sends a notification: the removal at index
        // plans.size, where the footer was.
        if (this.loading && !loading) {
            notifyItemRemoved(plans.size)
        }
        this.loading = loading
    }

    /** The loading footer, under the name the list's observer calls it by. */
    fun setLoadMoreEnabled(enabled: Boolean) = setLoading(enabled)

    override fun getItemCount(): Int {
        // For example, 10 plans with loading on give 11 rows, and the 11th is the footer.
        return plans.size + if (loading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // 1 = plan item, 0 = loading footer
        return if (position < plans.size)
            1
        else 0
    }


}
