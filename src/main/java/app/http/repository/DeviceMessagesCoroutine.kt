/*
 * Loads the remind list of one device as a suspend function. The call is enqueued with
 * DevicesRemindCallback, which holds the continuation, and invoke waits until that continuation is
 * resumed. Code 0 gives a success holding result; any other code gives a failure carrying code and
 * msg.
 */
package app.http.repository

import com.belveza.box.http.response.GetDevicesRemindListResponse
import kotlin.coroutines.suspendCoroutine

class DeviceMessagesCoroutine(private val deviceId: String, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        val uid = UserManager.userInfo.value?.uid ?: ""
        val response = suspendCoroutine<GetDevicesRemindListResponse> { continuation ->
            val call = Repository.deviceMessageApi.getDevicesRemindList(uid, deviceId)
            call.enqueue(DevicesRemindCallback(continuation))
        }
        if (response.code == 0) {
            return Result.success(response.result)
        } else {
            return Result.failure(RuntimeException("获取设备消息失败,${response.code}::${response.msg}."))
        }
    }
}
