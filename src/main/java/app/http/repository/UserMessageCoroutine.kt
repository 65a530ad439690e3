/*
 * Loads a device's user messages and suspends until UserMessageCallback resumes. The reply is
 * mapped to a Result, and the class lets the call be invoked later as a suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.GetUserMessageResponse
import kotlin.coroutines.suspendCoroutine

// Errors are not thrown but handed back as a failed Result.
suspend fun userMessageCoroutine(deviceId: String): Result<Any?> {
    return suspendCoroutine { continuation ->
        Repository.accountApi.getUserMessage(deviceId).enqueue(
            UserMessageCallback(
                continuation
            )
        )
    }.run {
        this as GetUserMessageResponse
        return@run when(this.code){
            0->{
                // Only code is checked, so code 0 with a null result yields Result.success(null).
                return@run Result.success(this.result)
            }
            else->{
                return@run Result.failure<Any?>(RuntimeException("获取应用服务、健康周报失败,$code::$msg."))
            }
        }
    }
}

class UserMessageCoroutine(private val deviceId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = userMessageCoroutine(deviceId)
}
