package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Only the code is checked here. result can be null on success, so the type is Boolean?.
 */
suspend fun Repository.setUserAppMessageAllRead(appId: String): Result<Boolean?> {
    val routerResponse =
        suspendCoroutine<ResultResponse> { accountApi.setAllRead(appId).enqueue(AppMessageReadCallback(it)) }
    return if (routerResponse.code == 0) {
        Result.success(routerResponse.result)
    } else {
        // The message joins code and msg, for example "…,-1::timeout.".
        Result.failure(java.lang.RuntimeException("设置所有应用服务通知已读失败," + routerResponse.code + "::" +
                routerResponse.msg + '.'))
    }
}
