/*
 * Sends the user's customize answers through the recommend API and waits for the reply by
 * suspending. A zero code becomes a successful Result; any other code becomes a failed Result.
 */
package app.http.repository

import com.belveza.box.bean.Customize
import com.belveza.box.http.response.UploadCustomizeResponse
import kotlin.coroutines.suspendCoroutine

suspend fun uploadCustomize(customize: Customize): Result<Any?> {
    val user = UserManager.userInfo.value
    val uid = user?.uid ?: ""
    
    // Continuation is contravariant, so this Any? continuation fits UploadCustomizeCallback, and
    // the resumed value is cast back to UploadCustomizeResponse.
    val response = suspendCoroutine<Any?> { continuation ->
        Repository.recommendApi.uploadCustomize(uid, customize)
            .enqueue(UploadCustomizeCallback(continuation))
    } as UploadCustomizeResponse
    
    // HTTP errors and network failures arrive here as nonzero codes, -1 for the latter.
    if (response.code == 0) {
        return Result.success(response.result)
    } else {
        return Result.failure(RuntimeException("设置定制问答失败," + response.code + "::" + response.msg + "."))
    }
}

class UploadCustomizeCoroutine(private val customize: Customize) : suspend () -> Result<Any?> {
    override suspend fun invoke() = uploadCustomize(customize)
}
