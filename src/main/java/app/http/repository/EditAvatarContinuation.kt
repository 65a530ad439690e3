/*
 * Posts a new avatar through postRouter. On code 0 it patches the cached user, refreshes it and
 * saves its JSON via AnalyticsTracker.
 */
package app.http.repository

import app.util3.AnalyticsTracker
import app.util3.GsonProvider
import okhttp3.RequestBody

suspend fun Repository.editAvatar(icon: String): Result<Boolean> {
    val param: RequestBody =
        UserManager.toRequestBody("{\"icon\":" + GsonProvider.getGson().toJson(icon) + "}")
    val routerResponse = Repository.postRouter(param)
    if (routerResponse.code == 0) {
        val userBean = UserManager.userInfo.value
        // Without a cached user the icon is not stored locally, yet the refresh and the save still
        // run.
        if (userBean != null) {
            userBean.icon = icon
        }
        UserManager.userInfo.refreshFromCurrentUser()
        val userBeanJson = GsonProvider.getGson().toJson(UserManager.userInfo.value)
        AnalyticsTracker.saveLoginUser(userBeanJson)
        return Result.success(true)
    } else {
        return Result.failure(java.lang.RuntimeException("修改头像失败," + routerResponse.code + "::" + routerResponse.msg + '.'))
    }
}
