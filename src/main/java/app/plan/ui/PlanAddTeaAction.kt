/*
 * On a list tap, records the chosen Tea's code and name on the fragment; the item must be a Tea,
 * or the cast throws.
 */
package app.plan.ui

import com.belveza.box.bean.Tea
import com.belveza.box.ui.plan.PlanAddTeaFragment

class PlanAddTeaAction(private val fragment: PlanAddTeaFragment) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, item: Any?) {
        val tea = item as Tea
        fragment.teaCode = tea.teaCode
        fragment.teaName = tea.tea
    }
}
