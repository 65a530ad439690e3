/*
 * Builds a JSON request from the day range and user id, sends it through the account API, and
 * suspends until the callback resumes, mapping a nonzero code to failure; the class stores the
 * range for later invocation.
 */
package app.http.repository

import com.belveza.box.http.response.GetWaterStatisticResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Only the code is checked here, so a success may hold a null result.
 */
suspend fun waterStatisticCoroutine(
    startDay: String,
    endDay: String,
): Result<Any?> {
    // For example, startDay "a", endDay "b" and uid "u" give
    // {"startDay":"a","endDay":"b","uid":"u"}; with no user the uid is empty.
    val json = StringBuilder()
        .append("{\"startDay\":\"")
        .append(startDay)
        .append("\",\"endDay\":\"")
        .append(endDay)
        .append("\",\"uid\":\"")
        .append(UserManager.userInfo.value?.uid ?: "")
        .append("\"}")
        .toString()
    val body = UserManager.toRequestBody(json)
    return suspendCoroutine<GetWaterStatisticResponse> {
        Repository.accountApi.getWaterStatistic(body)
            .enqueue(WaterStatisticCallback(it))
    }.run {
        if (code != 0)
            Result.failure(RuntimeException("获取水杯烧水次数统计失败,$code::$msg."))
        else
            Result.success(result)
    }
}

class WaterStatisticCoroutine(private val startDay: String, private val endDay: String) : suspend () -> Result<Any?> {
    /** The form the Java callers use: (startDay, endDay, continuation). */
    constructor(startDay: String, endDay: String, continuation: Any?) : this(startDay, endDay)

    override suspend fun invoke() = waterStatisticCoroutine(startDay, endDay)
}
