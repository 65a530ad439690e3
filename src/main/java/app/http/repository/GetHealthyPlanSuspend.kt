/*
 * Fetches one page of plans for the current user by suspending on an enqueued call, then maps the
 * response to a Result holding the plan list; the class binds page and page size into a
 * parameterless suspend function.
 */
package app.http.repository

import com.belveza.box.bean.HealthyPlan
import app.http.repository.UserManager
import com.belveza.box.http.response.GetHealthyPlanResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getHealthyPlan(page: Int, pageSize: Int): Result<List<HealthyPlan>> {
    return suspendCoroutine<GetHealthyPlanResponse> { continuation ->
        Repository.commonApi.getHealthyPlan(UserManager.userInfo.value?.uid ?: "", page, pageSize)
            .enqueue(GetHealthyPlanCallback(continuation))
    }.let {
        // Success needs both code 0 and a non-null result; anything else becomes a failure
        // carrying the code and message.
        if (it.code == 0 && it.result != null) return@let Result.success(it.result!!.teaDrinktherapyList)
        Result.failure(RuntimeException("保存饮疗计划失败,${it.code}::${it.msg}."))
    }
}

class GetHealthyPlanSuspend(private val page: Int, private val pageSize: Int, continuation: Any? = null) : suspend () -> Result<List<HealthyPlan>> {
    override suspend fun invoke() = getHealthyPlan(page, pageSize)
}
