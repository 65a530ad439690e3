/*
 * Requests the time points of a healthy plan and returns its drinkWaterTime steps as a Result. The
 * class wraps the call as a suspend function object, so it can be passed where a suspending lambda
 * is expected.
 */
package app.http.repository

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetHealthyPlanTimeResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun getHealthyPlanTime(plan: HealthyPlan): Result<List<HealthyPlan.PlanStep>?> {
    val response = suspendCoroutine<BaseResponse<*>> { continuation ->
        Repository.commonApi.getHealthyPlanTime(plan).enqueue(HealthyPlanTimeCallback2(continuation))
    }
    // A response with code 0 but a null result still takes the failure branch.
    return if (response.code == 0 && response.result != null) {
        Result.success((response.result as GetHealthyPlanTimeResponse.Body).drinkWaterTime)
    } else {
        Result.failure(RuntimeException("获取饮疗时间节点失败,${response.code}::${response.msg}."))
    }
}

class HealthyPlanTimeFetch(private val plan: HealthyPlan) : suspend () -> Result<List<HealthyPlan.PlanStep>?> {
    constructor(plan: HealthyPlan, continuation: Any?) : this(plan)

    override suspend fun invoke() = getHealthyPlanTime(plan)
}
