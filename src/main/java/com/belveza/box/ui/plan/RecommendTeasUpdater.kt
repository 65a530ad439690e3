/*
 * Replaces the shared plan's recommended teas with a one-element list holding the tea at the
 * clicked position; nothing happens while no plan is shared.
 */
package com.belveza.box.ui.plan

import app.util3.PlanHolder

/**
 * Tea selector click on the plan info screen: the shared plan's recommended teas become the tea
 * at that position.
 */
class RecommendTeasUpdater(private val fragment: PlanInfoFragment) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        PlanHolder.planInfo?.recommendTeas = listOf(fragment.planViewModel.teas[position])
    }
}
