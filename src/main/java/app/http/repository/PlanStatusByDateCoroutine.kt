/*
 * Fetches the plan status for a date as a suspend function, suspending until
 * DatePlanStatusCallback resumes the enqueued call.
 */
package app.http.repository

import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetDatePlanStatusResponse
import kotlin.coroutines.suspendCoroutine

class PlanStatusByDateCoroutine(private val date: String) : suspend () -> Result<GetDatePlanStatusResponse.DatePlanStatus> {
    override suspend fun invoke(): Result<GetDatePlanStatusResponse.DatePlanStatus> {
        val uid = UserManager.userInfo.value?.uid ?: ""
        val response = suspendCoroutine<BaseResponse<*>> { continuation ->
            val call = Repository.chatApi.getDatePlanStatus(uid, date)
            call.enqueue(DatePlanStatusCallback(continuation))
        }
        if (response.code == 0 && response.result != null) {
            // Success needs code 0 and a non-null result. The result is cast to
            // GetDatePlanStatusResponse.Body, so a result of another type throws
            // ClassCastException out of invoke.
            val body: GetDatePlanStatusResponse.Body = response.result as GetDatePlanStatusResponse.Body
            return Result.success(body.drinktherapyResult)
        }
        return Result.failure(RuntimeException("获取指定日期计划状态失败,${response.code}::${response.msg}."))
    }
}
