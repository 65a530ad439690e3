/*
 * Marks a weekly report as read by id, awaiting the call through ResultCallback16 and mapping code
 * 0 to success with response.result, and anything else to a failure.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun setUserWeeklyReadCoroutine(weeklyId: String): Result<Any?> {
    val call = Repository.accountApi.setUserWeeklyRead(weeklyId)
    // An exception from ResultCallback16 is thrown from here as is, not wrapped in Result.failure.
    val response = suspendCoroutine<ResultResponse> {
        val callback = ResultCallback16(it)
        call.enqueue(callback)
    }
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("设置周报已读状态失败," + response.code + "::" + response.msg + "."))
    }
}

class SetUserWeeklyReadCoroutine(private val weeklyId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = setUserWeeklyReadCoroutine(weeklyId)
}
