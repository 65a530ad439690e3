/*
 * Callback that copies the current drinkNo into the view model's stop trigger only when isStop is
 * true; the type argument is ignored.
 */
package app.healthy.target.plan

import com.belveza.box.ui.target.fragment.HealthyTargetPlanDetailFragment

class DrinkStopLambda(
    private val fragment: HealthyTargetPlanDetailFragment
): Function2<Int, Boolean, Unit>{

    override fun invoke(
        type: Int,
        isStop: Boolean
    ) {
        // 执行停用
        if (isStop) {
            fragment.viewModel.drinkNoStopTrigger.value = fragment.viewModel.drinkNo
        }
    }

}
