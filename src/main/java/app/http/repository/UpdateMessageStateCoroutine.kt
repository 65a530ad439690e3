/*
 * Marks voice mails by posting the given string as a one-element JSON array. It uses the current
 * uid, or an empty string when none is loaded, and yields true on success.
 */
package app.http.repository

import app.http.repository.UserManager
/**
 * 修改语音消息状态
 */
suspend fun updateMessageState(list: String) = Repository.deviceMessageApi.playVoiceMail(
    UserManager.userInfo.value?.uid ?: "",UserManager.toRequestBody("[\"$list\"]")
    ).execute(
    successTransform = {
        true
    },
    failureTransform = {
        RuntimeException("设置消息状态失败,${code}::${msg}.")
    }
)

/**
 * The continuation argument is accepted but unused.
 */
class UpdateMessageStateCoroutine(private val list: String, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = updateMessageState(list)
}
