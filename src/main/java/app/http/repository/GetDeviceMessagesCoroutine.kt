/*
 * Fetches the current user's reminder list, publishes a successful result to UserManager and
 * returns a Result; the class exposes the same call as a suspend function object.
 */
package app.http.repository

import retrofit2.await

suspend fun getDeviceMessages(): Result<Any?> {
    val user = UserManager.userInfo.value
    val uid = user?.uid ?: ""
    
    // await throws on network errors and non-2xx replies, so those escape as exceptions instead of
    // a failed Result.
    val response = Repository.deviceMessageApi.getRemindList(uid).await()
    
    if (response.code == 0) {
        // 更新UserManager的liveData (posted, as this runs off the main thread)
        UserManager.deviceBodyLiveData.postValue(response.result)
        return Result.success(response.result)
    } else {
        return Result.failure(RuntimeException("获取设备消息失败," + response.code + "::" + response.msg + "."))
    }
}

class GetDeviceMessagesCoroutine(continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getDeviceMessages()
}
