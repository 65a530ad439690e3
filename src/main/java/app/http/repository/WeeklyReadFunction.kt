/*
 * Marks all weekly reports of a user as read and turns the reply code into a Result.
 * WeeklyReadFunction holds the user id so the call can be passed as a suspend () -> Result<Any?>.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun setUserWeeklyAllRead(userId : String) : Result<Any?>{
    val response: ResultResponse = suspendCoroutine { u ->
        Repository.accountApi.setUserWeeklyAllRead(userId).enqueue(ResultCallback15(u))
    }
    return when (response.code) {
        0 -> {
            // Code 0 succeeds even when result is null, which is why the Result type is nullable.
            Result.success(response.result)
        }
        else -> {
            Result.failure(RuntimeException("设置所有周报已读状态失败,${response.code}::${response.msg}."))
        }
    }
}

class WeeklyReadFunction(private val userId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = setUserWeeklyAllRead(userId)
}
