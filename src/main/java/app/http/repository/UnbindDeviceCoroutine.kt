/*
 * Unbinds a device for the current user and maps the callback's response code to a Result, and
 * UnbindDeviceCoroutine wraps it as a suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun unbindDevice(deviceId: String): Result<Boolean> {
    val uid = UserManager.userInfo.value?.uid ?: ""
    val result = suspendCoroutine<ResultResponse> {
        Repository.routerApi.unbindDevice(uid, deviceId).enqueue(UnbindDeviceCallback(it))
    }
    // A network failure arrives as code -1 and becomes a failure Result.
    return if (result.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("设备解绑失败,${result.code}::${result.msg}."))
    }
}

class UnbindDeviceCoroutine(private val deviceId: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = unbindDevice(deviceId)
}
