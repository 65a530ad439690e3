/*
 * Fetches a healthy plan's detail by id through a Retrofit call that suspends until its callback
 * resumes. The response is reduced to a Result that succeeds only when code is 0 and result is
 * non-null.
 */
package app.http.repository

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetHealthyPlanDetailResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun getHealthyPlanDetail(planId: String): Result<HealthyPlan?> {
    val response = suspendCoroutine<BaseResponse<*>> { continuation ->
        Repository.commonApi.getHealthyPlanDetail(planId).enqueue(HealthyPlanDetailCallback(continuation))
    }
    return if (response.code == 0 && response.result != null) {
        // The result is cast to GetHealthyPlanDetailResponse.Body; any other type throws
        // ClassCastException here.
        Result.success((response.result as GetHealthyPlanDetailResponse.Body).ettTeaDrinktherapy)
    } else {
        Result.failure(RuntimeException("保存饮疗计划失败,${response.code}::${response.msg}."))
    }
}

class HealthyPlanDetailFetch(private val planId: String, continuation: Any? = null) : suspend () -> Result<HealthyPlan?> {
    override suspend fun invoke() = getHealthyPlanDetail(planId)
}
