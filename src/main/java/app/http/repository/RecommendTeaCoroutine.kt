/*
 * Fetches count random drink recommendations through settingApi and returns only the baikeList of
 * the result.
 */
package app.http.repository

import com.belveza.box.http.response.GetRecommendTeaResponse
import kotlin.coroutines.suspendCoroutine

suspend fun recommendTea(count: Int): Result<Any?> {
    // GetRecommendTeaCallback receives the continuation. An exception it resumes with propagates
    // out of this function.
    val response = suspendCoroutine<Any> { continuation ->
        Repository.settingApi.recommendTea(count).enqueue(GetRecommendTeaCallback(continuation))
    } as GetRecommendTeaResponse
    // Success requires both code 0 and a non-null result, since baikeList is read from it.
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result.baikeList)
    } else {
        Result.failure(RuntimeException("获取随机推荐饮品失败,${response.code}::${response.msg}."))
    }
}

class RecommendTeaCoroutine(private val count: Int, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = recommendTea(count)
}
