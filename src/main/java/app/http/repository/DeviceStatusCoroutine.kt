package app.http.repository

import com.belveza.box.http.response.GetDeviceStatusResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Returns a Result as Any, so callers must cast; failure when code is nonzero or result is null.
 */
suspend fun deviceStatusCoroutine(
    deviceId: String
): Any {
    return suspendCoroutine<GetDeviceStatusResponse> {
        // With no signed-in user the uid sent is an empty string.
        Repository.routerApi.getDeviceStatus(
            AppData.user.get()?.uid ?: "",
            deviceId
        ).enqueue(DeviceStatusCallback(it))
    }.run {
        if (code != 0 || result == null)
            Result.failure(RuntimeException("获取设备列表失败,$code::$msg."))
        else
            Result.success(result.status)
    }
}
