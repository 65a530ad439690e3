package app.http.repository

import app.util3.GsonProvider
import app.core.util.UserCache

/**
 * The phone number is copied from the current user first, because the fetched profile would
 * overwrite it otherwise.
 */
internal suspend fun getUserInfo(): Result<Boolean> {
    val result = Repository.fetchUserInfo()
    return if (result.code == 0 && result.result != null) {
        result.result!!.phoneNum = UserManager.userLiveData.value?.phoneNum ?: ""
        // The cache is written only after the live data is updated, so both hold the same object.
        UserManager.userLiveData.value = result.result
        // 保存用户数据的 JSON
        UserCache.save(GsonProvider.getGson().toJson(result.result))
        Result.success(true)
    } else {
        Result.failure(RuntimeException("请求用户数据失败,${result.code}::${result.msg}."))
    }
}
