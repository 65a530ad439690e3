/*
 * Asks the device API whether a newest report exists for a date and returns the answer as a
 * Result<Boolean>. NewestReportCoroutine binds the date into a callable suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.StringResultResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun getNewestReportByDate(date: String): Result<Boolean> {
    val uid = UserManager.userInfo.value?.uid ?: ""
    val result = suspendCoroutine<StringResultResponse> {
        Repository.deviceApi.getNewestReport(uid, date).enqueue(StringResultCallback2(it))
    }
    return if (result.code == 0) {
        // A null or empty result string yields success(false), not a failure.
        Result.success(!result.result.isNullOrEmpty())
    } else {
        Result.failure(RuntimeException("获取最新报告数据失败,${result.code}::${result.msg}."))
    }
}

class NewestReportCoroutine(private val date: String) : suspend () -> Result<Boolean> {
    constructor(date: String, continuation: Any?) : this(date)
    override suspend fun invoke() = getNewestReportByDate(date)
}
