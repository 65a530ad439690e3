/*
 * NavDirections holding a task type and a date, which NavController.navigate uses to reach that
 * day's task detail.
 */
package app.plan.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belveza.box.R

/**
 * From the Plan tab to one day's task detail, with the arguments PlanItemDetailFragment reads:
 * "type" (0 drink, 1 physique, 2 water) and "date" (yyyyMMdd), as PlanDetailFragment sends them.
 */
class PlanToItemDetailAction(private val type: Int, private val date: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_plan_to_plan_item_detail

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle are not kept.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("type", type)
            putString("date", date)
        }
}
