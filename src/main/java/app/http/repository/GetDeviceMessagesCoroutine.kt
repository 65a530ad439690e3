package app.http.repository

import com.belveza.box.http.response.GetRemindListResponse
import kotlin.coroutines.suspendCoroutine

/**
 * With no logged-in user the request is still sent, with an empty uid.
 */
suspend fun getDeviceMessages(): Result<Any?> {
    val user = UserManager.userLiveData.value
    val uid = user?.uid ?: ""
    
    val response = suspendCoroutine<Any?> { continuation ->
        Repository.deviceMessageApi.getRemindList(uid)
            .enqueue(RemindListCallback(continuation))
    } as GetRemindListResponse
    
    if (response.code == 0) {
        // 更新UserManager的liveData
        UserManager.deviceBodyLiveData.value = response.result
        return Result.success(response.result)
    } else {
        return Result.failure(RuntimeException("获取设备消息失败," + response.code + "::" + response.msg + "."))
    }
}
