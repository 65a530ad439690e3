package app.http.repository

import app.http.repository.UserManager
/**
 * 修改语音消息状态
 */
suspend fun updateMessageState(list: String) = ApiService.deviceMessageApi.playVoiceMail(
    UserManager.session.getUser()?.uid ?: "",UserManager.toRequestBody("[\"$list\"]")
    ).execute(
    successTransform = {
        true
    },
    failureTransform = {
        RuntimeException("设置消息状态失败,${code}::${msg}.")
    }
)
