/*
 * Marks one app service notification as read by its id. Code 0 alone means success, so the
 * returned result may be null.
 */
package app.http.repository

import retrofit2.await

/**
 * ## 设置应用服务通知已读状态
 *
 * @param[messageId] 消息 Id
 */
suspend fun setUserAppMessageRead(messageId: String): Result<Any?> {
    val response = Repository.accountApi.setAppMessageRead(messageId).await()

    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("设置应用服务通知已读状态失败," +
                response.code + "::" + response.msg + "."))
    }
}

/**
 * Holds the id so the call can be passed around and run later.
 */
class SetAppMessageReadRequest(private val messageId: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = setUserAppMessageRead(messageId)
}
