/*
 * Uploads a HealthyPlan as a suspend function: the commonApi call is enqueued with
 * HealthyPlanTimeCallback, and invoke suspends until it resumes.
 */
package app.http.repository

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetHealthyPlanTimeResponse
import kotlin.coroutines.suspendCoroutine

class UploadHealthyPlanCoroutine(private val plan: HealthyPlan) : suspend () -> Result<Any?> {
    constructor(plan: HealthyPlan, continuation: Any?) : this(plan)

    override suspend fun invoke(): Result<Any?> {
        val response = suspendCoroutine<BaseResponse<*>> { continuation ->
            val call = Repository.commonApi.uploadHealthyPlan(plan)
            call.enqueue(HealthyPlanTimeCallback(continuation))
        }
        // Only code 0 with a non-null result counts as success. The result is cast to
        // GetHealthyPlanTimeResponse.Body and its drinkWaterTime is returned; anything else yields
        // a failure with code and msg.
        if (response.code == 0 && response.result != null) {
            val body: GetHealthyPlanTimeResponse.Body = response.result as GetHealthyPlanTimeResponse.Body
            return Result.success(body.drinkWaterTime)
        }
        return Result.failure(RuntimeException("保存饮疗计划失败,${response.code}::${response.msg}."))
    }
}
