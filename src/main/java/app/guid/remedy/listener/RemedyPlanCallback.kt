/*
 * Stores the popup's chosen reminder on the plan being built and labels the reminder row with it.
 */
package app.guid.remedy.listener

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment

/** The reminder popup's confirmed code ("0", "11", "12", "13", "23") becomes the plan's reminder and its row's label. */
class RemedyPlanCallback(private val fragment: RemedyPlanFragment) : (Int, Any) -> Unit {
    override fun invoke(code: Int, data: Any) {
        // Only data is read, and it must be a String or the cast throws.
        val reminder = data as String
        fragment.planData.plan.reminder = reminder
        fragment.binding.tvRemind.text = fragment.reminderLabels[reminder]
    }
}
