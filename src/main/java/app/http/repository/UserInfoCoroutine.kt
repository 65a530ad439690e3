package app.http.repository

import app.util3.GsonProvider
import app.util3.AnalyticsTracker

/**
 * The phone number is copied from the current user first, because the fetched profile would
 * overwrite it otherwise.
 */
internal suspend fun getUserInfo(): Result<Boolean> {
    val result = Repository.getUserInfo()
    return if (result.code == 0 && result.result != null) {
        result.result!!.phoneNum = UserManager.userInfo.value?.phoneNum ?: ""
        // The user is posted, as this runs off the main thread; the cache gets the same object.
        UserManager.userInfo.postValue(result.result)
        // 保存用户数据的 JSON
        AnalyticsTracker.saveLoginUser(GsonProvider.getGson().toJson(result.result))
        Result.success(true)
    } else {
        Result.failure(RuntimeException("请求用户数据失败,${result.code}::${result.msg}."))
    }
}

class UserInfoCoroutine : suspend () -> Result<Boolean> {
    override suspend fun invoke() = getUserInfo()
}
