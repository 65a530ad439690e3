/*
 * Asks for a device's novice status and suspends until NoviceStatusCallback resumes. The value is
 * returned as a Result. The class packages the call as an invokable suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.GetNoviceStatusResponse
import kotlin.coroutines.suspendCoroutine

// Errors are not thrown but handed back as a failed Result.
suspend fun noviceStatusCoroutine2(deviceId: String) : Result<Any?> {
    return suspendCoroutine { continuation ->
        Repository.commonApi.getNoviceStatus(deviceId).enqueue(
            NoviceStatusCallback(
                continuation
            )
        )
    }
        .run {
            this as GetNoviceStatusResponse
            // A successful Result carries result.novice only when code is 0 and result is present.
            // Every other reply, including code -1 after a network failure, becomes a failed
            // Result.
            return@run if (code == 0 && result != null) {
                Result.success(result.novice)
            } else {
                Result.failure<Any?>(RuntimeException("查询新⼿模式失败,$code::$msg."))
            }
        }
}

class NoviceStatusCoroutine2(private val deviceId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = noviceStatusCoroutine2(deviceId)
}
