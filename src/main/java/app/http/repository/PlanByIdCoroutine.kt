/*
 * Suspends on the plan-by-id request until PlanByIdCallback resumes it. Code 0 with a non-null
 * result becomes a success holding the whole result, and anything else becomes a failure with code
 * and message. The class binds a plan id into a no-argument suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.GetPlanByIdResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getPlanById(planId: Int): Result<Any?> {
    val respDTO = suspendCoroutine<GetPlanByIdResponse> {
        //这里回调声明的方法
        Repository.chatApi.getPlanById(planId).enqueue(
            //callback
            PlanByIdCallback(it)
        )
    }
    return if (respDTO.code == 0 && respDTO.result != null) {
        Result.success(respDTO.result)
    } else {
        Result.failure(RuntimeException(
            "获取计划详情失败,${respDTO.code}::${respDTO.msg}."
        ))
    }
}

class PlanByIdCoroutine(private val planId: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getPlanById(planId)
}
