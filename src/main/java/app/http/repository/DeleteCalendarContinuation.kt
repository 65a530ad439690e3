/*
 * Deletes calendar entries for the current user. It builds a JSON body by hand and suspends until
 * the Retrofit call completes through ResultCallback8, then turns a nonzero code into a failed
 * Result. DeleteCalendarContinuation wraps the same call as a suspend lambda that takes no
 * arguments.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * @description 删除日程
 */
suspend fun Repository.deleteCalendar(
    calendarIdList: List<String>
): Result<Boolean> {
    // If no user is held, user?.uid is null and the literal text null is written into the uid
    // field.
    val user = UserManager.userInfo.value     //取出用户信息
    val json = StringBuilder()
        .append("{\"uid\":\"")
        .append(user?.uid)          //用户id
        .append("\",\"calendarIdList\":")
        .append(calendarIdList)       //日程id列表
        .append('}')
        .toString()
    val requestBody = UserManager.toRequestBody(json)
    val resultResponse = suspendCoroutine<ResultResponse> { continuation ->
        deviceMessageApi.deleteCalendar(requestBody).enqueue(ResultCallback8(continuation))
    }
    // Only code 0 counts as success; code 3 with msg busy gives 删除日程失败,3::busy.
    if(resultResponse.code != 0){
        return Result.failure(
            RuntimeException(
                StringBuilder()
                    .append("删除日程失败,")
                    .append(resultResponse.code)
                    .append("::")
                    .append(resultResponse.msg)
                    .append('.')
                    .toString()
            )
        )
    }
    return Result.success(true)
}

class DeleteCalendarContinuation(private val calendarIdList: List<String>) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = Repository.deleteCalendar(calendarIdList)
}
