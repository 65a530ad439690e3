/*
 * Queries the chat API for the user's plan status in one month and suspends until the callback
 * resumes, keeping only the day list; the class captures the month so the call can run later.
 */
package app.http.repository

import com.belveza.box.bean.Scheme
import com.belveza.box.http.response.GetPlanStatusByMonthResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Success holds the day list, failure covers nonzero code or a null result.
 */
suspend fun planStatusByMonthCoroutine(
    month: String
): Result<List<Scheme.MonthStatus>> {
    return suspendCoroutine<GetPlanStatusByMonthResponse> {
        Repository.chatApi.getPlanStatusByMonth(
            UserManager.userInfo.value?.uid ?: "",
            month
        ).enqueue(PlanStatusByMonthCallback(it))
    }.run {
        // Checking result here lets the success branch read it without a null check.
        if (code != 0 || result == null)
            Result.failure(RuntimeException("获取计划状态失败,$code::$msg."))
        else
            Result.success(result.monthPlanStatistics.dayList)
    }
}

class PlanStatusByMonthCoroutine(private val month: String) : suspend () -> Result<List<Scheme.MonthStatus>> {
    override suspend fun invoke() = planStatusByMonthCoroutine(month)
}
