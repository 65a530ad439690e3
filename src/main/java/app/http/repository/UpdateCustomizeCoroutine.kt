/*
 * Sends an updated Customize for a device and suspends until the callback resumes. Only code 0
 * produces a successful Result.
 */
package app.http.repository

import com.belveza.box.bean.Customize
import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

// Errors are not thrown but handed back as a failed Result.
suspend fun updateCustomizeCoroutine(deviceId: String, customize: Customize) : Result<Any?> {
    return suspendCoroutine { continuation ->
        val uid = UserManager.userInfo.value?.uid?:""
        Repository.recommendApi.updateCustomize(uid, deviceId, customize)
            .enqueue(
                ResultCallback18(continuation)
            )
    }.run {
        this as ResultResponse
        return@run when(code){
            // The response holds no payload that is read here, so success is reported as true. Any
            // nonzero code, such as -1 after a network failure, becomes a failed Result carrying
            // code and msg.
            0 -> return@run Result.success(true)
            else -> return@run Result.failure<Any?>(RuntimeException("修改定制问答失败,$code::$msg."))
        }
    }
}

class UpdateCustomizeCoroutine(private val deviceId: String, private val customize: Customize) : suspend () -> Result<Any?> {
    override suspend fun invoke() = updateCustomizeCoroutine(deviceId, customize)
}
