/*
 * Suspends on the router API's device-status call, then turns the response into a Result; the
 * class holds a device id so the call can be passed around and invoked later.
 */
package app.http.repository

import com.belveza.box.bean.DeviceStatus
import com.belveza.box.http.response.GetDeviceStatusResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Failure when code is nonzero or result is null.
 */
suspend fun deviceStatusCoroutine(
    deviceId: String
): Result<DeviceStatus> {
    return suspendCoroutine<GetDeviceStatusResponse> {
        Repository.routerApi.getDeviceStatus(
            UserManager.userInfo.value?.uid ?: "",
            deviceId
        ).enqueue(DeviceStatusCallback(it))
    }.run {
        if (code != 0 || result == null)
            Result.failure(RuntimeException("获取设备列表失败,$code::$msg."))
        else
            Result.success(result.status)
    }
}

class DeviceStatusCoroutine(private val deviceId: String) : suspend () -> Result<DeviceStatus> {
    override suspend fun invoke() = deviceStatusCoroutine(deviceId)
}
