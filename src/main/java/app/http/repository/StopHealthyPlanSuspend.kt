/*
 * Stops a plan by its number through the shared execute helper, whose two blocks give the success
 * value and the failure's exception.
 */
package app.http.repository

/**
 * Stops a running drink plan (the plan detail's stop button): the server marks it stopped (completestatus "4").
 */
class StopHealthyPlanSuspend(private val drinkNo: String, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke(): Result<Boolean> =
        Repository.commonApi.stopHealthyPlan(drinkNo).execute({ true }) { RuntimeException("终止饮疗计划失败,$code::$msg.") }
}
