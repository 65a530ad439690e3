/*
 * Fetches the plan detail for a given status and date through the chat API, suspending until
 * GetDatePlanStatusCallback resumes, and yields only the drink-therapy part of the result.
 * PlanDetailByDateCoroutine exposes the call as a no-argument suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.GetDatePlanStatusResponse
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 根据日期获取对应的详情
 */
suspend fun getPlanDetailByDate(status:String,requestDate:String)
: Result<GetDatePlanStatusResponse.DatePlanStatus?> {
  suspendCoroutine<GetDatePlanStatusResponse> {
    // uid, status and requestDate go as separate call arguments; with no signed-in user the uid
    // falls back to an empty string.
    Repository.chatApi.getPlanDetailByDate(UserManager.userInfo.value?.uid ?: "",status,requestDate)
        .enqueue(GetDatePlanStatusCallback(it))
  }.apply {
    // Success needs code 0 and a non-null result, yet drinktherapyResult itself may still be null.
    return if (code == 0 && result != null)
      Result.success(result?.drinktherapyResult)
    else Result.failure(RuntimeException(StringBuilder("获取计划对应日期的详情失败,")
        .append(code).append("::").append(msg).append('.').toString()))
  }
}

class PlanDetailByDateCoroutine(private val status: String, private val requestDate: String) : suspend () -> Result<GetDatePlanStatusResponse.DatePlanStatus?> {
    constructor(status: String, requestDate: String, continuation: Any?) : this(status, requestDate)
    override suspend fun invoke() = getPlanDetailByDate(status, requestDate)
}
