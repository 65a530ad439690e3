/*
 * Asks accountApi.setAllRead to mark one app's messages as read and turns the reply into a Result.
 * AppMessageReadContinuation exposes the call as a no-argument suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Only the code is checked here, so result can be null on success.
 */
suspend fun Repository.setUserAppMessageAllRead(appId: String): Result<Any?> {
    val routerResponse =
        suspendCoroutine<ResultResponse> { accountApi.setAllRead(appId).enqueue(AppMessageReadCallback(it)) }
    // Any non-zero code fails, including -1 from a network failure.
    return if (routerResponse.code == 0) {
        Result.success(routerResponse.result)
    } else {
        Result.failure(java.lang.RuntimeException("设置所有应用服务通知已读失败," + routerResponse.code + "::" +
                routerResponse.msg + '.'))
    }
}

class AppMessageReadContinuation(private val appId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = Repository.setUserAppMessageAllRead(appId)
}
