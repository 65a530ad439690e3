/*
 * Stores position + 1 as the shared plan's week count, so the first choice gives 1; with no shared
 * plan nothing changes.
 */
package com.belveza.box.ui.plan

import app.util3.PlanHolder

/**
 * Week selector click on the plan info screen: the shared plan takes position + 1 weeks.
 */
object RecommendWeekUpdater : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        PlanHolder.planInfo?.recommendWeek = position + 1
    }
}
