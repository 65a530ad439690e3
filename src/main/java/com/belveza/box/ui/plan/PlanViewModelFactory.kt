/*
 * Builds a new PlanViewModel2 on every call; lazy invokes it only once.
 */
package com.belveza.box.ui.plan

import app.plan.ui.PlanViewModel2

object PlanViewModelFactory: () -> PlanViewModel2 {

    override fun invoke() = PlanViewModel2()
}
