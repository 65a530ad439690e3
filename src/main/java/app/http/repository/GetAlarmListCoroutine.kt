package app.http.repository

import com.belveza.box.http.response.GetAlarmListResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getAlarmListCoroutine(deviceId: String): Result<Any?> {
    // The JSON is built by string interpolation, so a null user yields the text "null" for uid.
    val netData = UserManager.toRequestBody("{\"uid\":\"${UserManager.userInfo.value?.uid}\",\"deviceId\":\"${deviceId}\"}")
    val call = Repository.deviceMessageApi.getAlarmList(netData)
    val response = suspendCoroutine<GetAlarmListResponse> {
        val callback = AlarmListCallback(it)
        call.enqueue(callback)
    }
    // Success needs both code 0 and a non-null result; a transport failure arrives as code -1 and
    // fails here.
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result.clockList)
    } else {
        Result.failure(RuntimeException("获取闹钟列表失败," + response.code + "::" + response.msg + "."))
    }
}

/** continuation: the slot the Java callers fill with null (the suspend call's own, in the form they were written in). */
class GetAlarmListCoroutine(private val deviceId: String, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getAlarmListCoroutine(deviceId)
}
