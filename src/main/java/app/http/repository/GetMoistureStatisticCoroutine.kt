/*
 * Loads moisture-test statistics for a test id and device code as a Result, suspending while the
 * Retrofit call runs until GetMoistureStatisticCallback resumes it. Code 0 yields success with
 * response.result, which may itself be null. Any other code yields a failure whose message ends
 * with code::msg, for example -1::timeout.
 */
package app.http.repository

import com.belveza.box.http.response.GetMoistureStatisticResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getMoistureStatisticCoroutine(moistureTestingId: String, deviceCode: String): Result<Any?> {
    val call = Repository.accountApi.getMoistureStatistic(moistureTestingId, deviceCode)
    val response = suspendCoroutine<GetMoistureStatisticResponse> {
        val callback = GetMoistureStatisticCallback(it)
        call.enqueue(callback)
    }
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取饮疗报告水分测试曲线数据失败," + response.code + "::" + response.msg + "."))
    }
}

/**
 * Captures the arguments as a parameterless suspend function; the request is sent only when invoke
 * runs, and again on each further call.
 */
class GetMoistureStatisticCoroutine(private val moistureTestingId: String, private val deviceCode: String) : suspend () -> Result<Any?> {
    /** The form the Java callers use: (moistureTestingId, deviceCode, continuation). */
    constructor(moistureTestingId: String, deviceCode: String, continuation: Any?) : this(moistureTestingId, deviceCode)

    override suspend fun invoke() = getMoistureStatisticCoroutine(moistureTestingId, deviceCode)
}
