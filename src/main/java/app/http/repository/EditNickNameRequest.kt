/*
 * Sends a nickname change. When the server answers code 0, it writes the new name into the cached
 * user and returns the name.
 */
package app.http.repository

import org.json.JSONObject

/**
 * 修改昵称。
 */
suspend fun editNickName(nickName: String): Result<String> {
    val requestBody = UserManager.toRequestBody(JSONObject().put("nickName", nickName).toString())
    val response = Repository.postRouter(requestBody)

    return if (response.code == 0) {
        val user = UserManager.userInfo.value
        // Skipped when no user is cached; the refresh below still runs.
        user?.nickName = nickName
        UserManager.userInfo.refreshFromCurrentUser()
        Result.success(nickName)
    } else {
        // For code 5 and msg "busy", the message ends with ",5::busy.".
        Result.failure(RuntimeException("修改昵称失败," + response.code + "::" + response.msg + "."))
    }
}
