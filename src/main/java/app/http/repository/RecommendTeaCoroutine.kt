package app.http.repository

import com.belveza.box.http.response.GetRecommendTeaResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Success needs code 0 and a non-null result; only its baikeList is returned.
 */
suspend fun recommendTea(count: Int): Result<Any?> {
    val response = suspendCoroutine<Any> { continuation ->
        settingApi.recommendTea(count).enqueue(RecommendTeaCallback(continuation))
    } as GetRecommendTeaResponse
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result.baikeList)
    } else {
        Result.failure(RuntimeException("获取随机推荐饮品失败,${response.code}::${response.msg}."))
    }
}
