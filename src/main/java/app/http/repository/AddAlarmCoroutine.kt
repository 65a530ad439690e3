package app.http.repository

import com.belveza.box.bean.Alarm
import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Code 0 means the alarm was added; any other code, including -1 for network failure, becomes a
 * failure carrying code and msg.
 */
suspend fun addAlarm(alarm: Alarm): Result<Boolean> {
    val response = suspendCoroutine<Any?> {
        Repository
            .deviceMessageApi
            .addAlarm(alarm)
            .enqueue(ResultCallback3(it))
    } as ResultResponse
    if (response.code == 0) {
        return Result.success(true)
    } else {
        return Result.failure(RuntimeException("添加闹钟失败," + response.code + "::" + response.msg + "."))
    }
}

/** continuation: the slot the Java callers fill with null (the suspend call's own, in the form they were written in). */
class AddAlarmCoroutine(private val alarm: Alarm, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = addAlarm(alarm)
}
