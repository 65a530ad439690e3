/*
 * Fetches the current user's plan detail for one date by turning the callback-based chat API call
 * into a suspension, and returns only its brewsDrinkingDetail on success.
 */
package app.http.repository

import com.belveza.box.http.response.GetPlanItemDetailByDateResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getPlanItemDetailByDate(date: String): Result<Any?> {
    val user = UserManager.userInfo.value
    val uid = user?.uid ?: ""
    
    val response = suspendCoroutine<Any?> { continuation ->
        Repository.chatApi.getPlanItemDetailByDate(uid, date)
            .enqueue(PlanItemDetailCallback(continuation))
    } as GetPlanItemDetailByDateResponse
    
    // Code 0 with a null result still counts as failure, with code 0 in the message.
    if (response.code == 0 && response.result != null) {
        return Result.success(response.result?.brewsDrinkingDetail)
    } else {
        return Result.failure(RuntimeException("获取计划对应日期的详情失败," + response.code + "::" + response.msg + "."))
    }
}

class GetPlanItemDetailByDateCoroutine(private val date: String) : suspend () -> Result<Any?> {
    /**
     * The second argument is discarded.
     */
    constructor(date: String, continuation: Any?) : this(date)
    override suspend fun invoke() = getPlanItemDetailByDate(date)
}
