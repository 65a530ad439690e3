package app.http.repository

import kotlin.coroutines.suspendCoroutine

suspend fun modifyAlarm(alarm: com.belveza.box.bean.Alarm): Result<Boolean> =
    suspendCoroutine {
        Repository.deviceMessageApi.modifyAlarm(alarm).enqueue(ResultCallbackC(it))
    }
        .let {
            // Any nonzero code, including -1 from a transport failure, becomes a failure carrying
            // code and message.
            if (it.code != 0) return@let Result.failure(RuntimeException("修改闹钟失败," + it.code + "::" + it.msg + '.'))
            Result.success(true)
        }

/** continuation: the slot the Java callers fill with null (the suspend call's own, in the form they were written in). */
class ModifyAlarmCoroutine(private val alarm: com.belveza.box.bean.Alarm, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = modifyAlarm(alarm)
}
