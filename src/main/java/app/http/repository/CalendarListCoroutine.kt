/*
 * Requests one page of a device's calendar entries between two time strings and suspends until
 * CalendarListCallback resumes. It maps code 0 with a non-null result to a successful Result of
 * the calendar list. Any other reply becomes a failed Result.
 */
package app.http.repository

import com.belveza.box.http.response.GetCalendarListResponse
import kotlin.coroutines.suspendCoroutine

// Errors are not thrown but handed back as a failed Result.
@Suppress("SpellCheckingInspection")
suspend fun calendarListCoroutine(pageNum: Int, pageSize: Int, startTime: String, endTime: String, deviceId: String):
Result<Any?> {
    return suspendCoroutine { continuation ->
        val jsonHashMap = "{\"uid\":\"${UserManager.userInfo.value?.uid}\",\"pageNum\":\"${pageNum}\",\"pageSize\":\"${pageSize}\",\"startTime\":\"${startTime}\",\"endTime\":\"${endTime}\",\"deviceId\":\"${deviceId}\"}"
        Repository.deviceMessageApi.getCalendarList(
            UserManager.toRequestBody(jsonHashMap))
            .enqueue(
                CalendarListCallback(continuation)
            )
    }.run {
        this as GetCalendarListResponse
        // A code of 0 alone is not enough: code 0 with a null result also fails. A transport
        // failure, with code -1, yields a message ending in ",-1::" followed by its text.
        return@run if (code == 0 && result != null) {
            Result.success(result.calendarList)
        } else {
            Result.failure<Any?>(RuntimeException("获取日程列表失败,$code::$msg."))
        }
    }
}

/**
 * Holds the query arguments so that each invoke sends a fresh request with the same page and time
 * range.
 */
class CalendarListCoroutine(private val pageNum: Int, private val pageSize: Int, private val startTime: String, private val endTime: String, private val deviceId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = calendarListCoroutine(pageNum, pageSize, startTime, endTime, deviceId)
}
