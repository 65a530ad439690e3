/*
 * Fetches moisture-based tea recommendations for the cached user through settingApi with a
 * TeaRecommendCallback. TeaRecommendContinuation wraps this as a suspend lambda.
 */
package app.http.repository

import com.belveza.box.bean.Tea
import com.belveza.box.http.response.GetTeaRecommendResponse
import kotlin.coroutines.suspendCoroutine

suspend fun Repository.getRecommendTeaByMoisture(): Result<List<Tea>> {
    // With no logged-in user or no uid, an empty string is sent instead of skipping the request.
    val uid = UserManager.userInfo.value?.uid
    val routerResponse = suspendCoroutine<GetTeaRecommendResponse> {
        settingApi.getRecommendTeaByMoisture(
            uid
                ?: ""
        ).enqueue(TeaRecommendCallback(it))
    }
    // Code 0 with a null result is still a failure.
    return if (routerResponse.code == 0 && routerResponse.result != null) {
        Result.success(routerResponse.result!!)
    } else {
        Result.failure(java.lang.RuntimeException("获取水分推荐饮品失败," + routerResponse.code + "::" + routerResponse.msg + '.'))
    }
}

class TeaRecommendContinuation(continuation: Any? = null) : suspend () -> Result<List<Tea>> {
    override suspend fun invoke() = Repository.getRecommendTeaByMoisture()
}
