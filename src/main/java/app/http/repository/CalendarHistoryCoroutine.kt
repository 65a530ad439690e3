/*
 * Requests a device's calendar history and waits for GetCalendarListCallback to resume the
 * coroutine. The reply is then mapped to a Result holding the calendar list. The class wraps the
 * call so it can be held and invoked later as a suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.GetCalendarListResponse
import kotlin.coroutines.suspendCoroutine

// Errors are not thrown but handed back as a failed Result.
suspend fun calendarHistoryCoroutine(deviceId: String): Result<Any?> {
    return suspendCoroutine { continuation ->
        val hashMap = "{\"uid\":\"${UserManager.userInfo.value?.uid}\",\"deviceId\":\"$deviceId\"}"
        val apiService = Repository.deviceMessageApi
        apiService.getCalendarHistory(UserManager.toRequestBody(hashMap)).enqueue(
            GetCalendarListCallback(continuation)
        )
    }.run {
        // If the callback resumes with an exception, suspendCoroutine rethrows it here rather than
        // returning a failed Result.
        this as GetCalendarListResponse
        return@run if (code == 0 && result != null) {
            Result.success(result.calendarList)
        } else {
            Result.failure<Any?>(RuntimeException("获取日程历史记录失败,$code::$msg."))
        }
    }
}

class CalendarHistoryCoroutine(private val deviceId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = calendarHistoryCoroutine(deviceId)
}
