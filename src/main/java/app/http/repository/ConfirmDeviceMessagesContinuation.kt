/*
 * Asks the server to confirm every message of one device for the signed-in user, suspending until
 * the call returns. Reply code 0 becomes success(true); any other code becomes a failure whose
 * message carries the code and msg. The class wraps that call as a no-argument suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * 确认消息框
 */
suspend fun confirmDeviceMessages(deviceId: String): Result<Boolean> {
    val user = UserManager.userInfo.value
    val response = suspendCoroutine<ResultResponse> { continuation ->
        Repository.deviceMessageApi.confirmAllEfficiency(
            user?.uid ?: "",
            deviceId,
        ).enqueue(ResultResponseCallback(continuation))
    }
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(
            RuntimeException(
                "消息清空失败,${response.code}::${response.msg}."
            )
        )
    }
}

class ConfirmDeviceMessagesContinuation(private val deviceId: String, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = confirmDeviceMessages(deviceId)
}
