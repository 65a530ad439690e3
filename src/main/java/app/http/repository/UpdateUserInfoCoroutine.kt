/*
 * Sends a chosen subset of the user's profile, taken from the user object's JSON form, then on
 * success refreshes and stores that same user.
 */
package app.http.repository

import app.util3.AnalyticsTracker
import app.util3.GsonProvider
import com.google.gson.JsonObject

/**
 * 更新用户信息: sends the signed-in user's sex, age, birthday, height and weight as the user holds them (POST
 * /update/userinfos). Once the server takes them the user is posted again and saved, as the other profile edits do.
 */
suspend fun updateUserInfo(): Result<Boolean> {
    // Fails before any request when no one is signed in.
    val user = UserManager.userInfo.value ?: return Result.failure(RuntimeException("更新用户信息失败,未登录."))
    val fields = GsonProvider.getGson().toJsonTree(user).asJsonObject
    val body = JsonObject()
    for (key in listOf("sex", "age", "birthday", "height", "weight")) {
        // A key the JSON tree lacks is skipped rather than sent as null, so a user whose tree has
        // no birthday sends only the other four fields.
        fields.get(key)?.let { body.add(key, it) }
    }
    val response = Repository.postRouter(UserManager.toRequestBody(body.toString()))
    return if (response.code == 0) {
        UserManager.userInfo.refreshFromCurrentUser()
        // Saves the object as it was sent, not a reply from the server.
        AnalyticsTracker.saveLoginUser(GsonProvider.getGson().toJson(user))
        Result.success(true)
    } else {
        Result.failure(RuntimeException("更新用户信息失败,${response.code}::${response.msg}."))
    }
}

/** The update as a block for fetchLiveData; the Java callers pass the trailing continuation slot (null). */
class UpdateUserInfoCoroutine(continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = updateUserInfo()
}
