/*
 * Asks the server for the user's newest moisture reading on a date and reduces the reply to
 * whether one exists.
 */
package app.http.repository

import com.belveza.box.http.response.StringResultResponse
import kotlin.coroutines.suspendCoroutine

/** Whether the user has a moisture measurement on that date (yyyyMMdd), as NewestReportCoroutine asks for a report. */
internal suspend fun getNewestMoistureByDate(date: String): Result<Boolean> {
    val uid = UserManager.userInfo.value?.uid ?: ""
    val result = suspendCoroutine<StringResultResponse> {
        Repository.deviceApi.getNewestMoisture(uid, date).enqueue(StringResultCallback2(it))
    }
    return if (result.code == 0) {
        // Any non-empty result string means a reading exists; null or empty means none and is
        // still a success.
        Result.success(!result.result.isNullOrEmpty())
    } else {
        Result.failure(RuntimeException("获取最新水分数据失败,${result.code}::${result.msg}."))
    }
}

/**
 * Binds the date so the check can run later with no arguments.
 */
class GetNewestMoistureSuspend(private val date: String, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = getNewestMoistureByDate(date)
}
