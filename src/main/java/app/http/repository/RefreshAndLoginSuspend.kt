/*
 * Refreshes the session tokens, then reloads the user profile and publishes it as the current
 * user. The steps run in order: the refresh call, then writing the new tokens onto the stored
 * user, then the profile request. Any failed step returns a failure Result and stops the sequence.
 */
package app.http.repository

import app.util3.AnalyticsTracker
import app.util3.GsonProvider
import app.http.repository.UserManager
import com.belveza.box.http.response.GetTokenResponse
import kotlin.coroutines.suspendCoroutine

suspend fun refreshAndLogin(): Result<Boolean> {
    return suspendCoroutine<GetTokenResponse> { continuation ->
        Repository.userApi.refreshToken(with(UserManager) {
            "{\"refreshToken\":\"${UserManager.userInfo.value?.refreshToken ?: ""}\"}".toRequestBody()
        })
            .enqueue(TokenCallback2(continuation))
    }.let {
        if (it.code != 0 || it.result == null) {
            // This non-local return leaves refreshAndLogin entirely, so the token and profile
            // steps are skipped.
            return Result.failure(RuntimeException("同步数据失败,${it.code}::${it.msg}."))
        }
        it.result!!
    }.also {
        // If no user is stored, the new tokens are dropped, but the profile request still runs.
        UserManager.userInfo.value?.accessToken = it.accessToken
        UserManager.userInfo.value?.refreshToken = it.refreshToken
    }.let {
        val response = Repository.getUserInfo()
        response.let {
            if (it.code == 0 && it.result != null) {
                // The fetched user replaces the session (posted, as this runs off the main thread),
                // keeping the previous phone number.
                it.result!!.also { user ->
                    user.phoneNum = UserManager.userInfo.value?.phoneNum ?: ""; UserManager.userInfo.postValue(user)
                }.let { user ->
                    AnalyticsTracker.saveLoginUser(GsonProvider.getGson().toJson(user))
                }; return@let Result.success(true)
            }
            Result.failure(RuntimeException("请求用户数据失败,${it.code}::${it.msg}."))
        }
    }
}

class RefreshAndLoginSuspend : suspend () -> Result<Boolean> {
    override suspend fun invoke() = refreshAndLogin()
}
