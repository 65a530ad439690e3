/*
 * Switches a device's novice mode through commonApi. The class lets the call run as a suspend
 * function object.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.google.gson.JsonObject
import kotlin.coroutines.suspendCoroutine

suspend fun setNoviceStatus(uuid: String, status: Boolean): Result<Boolean> {
    val bodyStr = JsonObject().apply {
        addProperty("deviceId", uuid)
        // The flag is sent as a string. For example, uuid "d1" with status true gives
        // {"deviceId":"d1","novice":"true"}.
        addProperty("novice", status.toString())
    }.toString()
    // Exceptions resumed by ResultCallback12 are thrown from this call, not wrapped in Result.
    val response = suspendCoroutine<Any> { continuation ->
        Repository.commonApi.setNoviceStatus(UserManager.toRequestBody(bodyStr)).enqueue(ResultCallback12(continuation))
    } as ResultResponse
    // Any nonzero code fails, including -1 from a transport failure.
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("开关新⼿模式失败,${response.code}::${response.msg}."))
    }
}

class NoviceStatusCoroutine(private val uuid: String, private val status: Boolean) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = setNoviceStatus(uuid, status)
}
