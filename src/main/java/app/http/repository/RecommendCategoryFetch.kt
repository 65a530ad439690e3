/*
 * Loads recommendation categories and returns the untyped result on code 0 with a non-null result.
 * The class exposes this as a suspend function object.
 */
package app.http.repository

import com.belveza.box.http.response.BaseResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun getRecommendCategory(): Result<Any?> {
    // An exception resumed by the callback is thrown from here rather than wrapped in a Result.
    val response = suspendCoroutine<BaseResponse<*>> { continuation ->
        Repository.settingApi.getRecommendCategory().enqueue(RecommendCategoryCallback(continuation))
    }
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取推荐类型失败,${response.code}::${response.msg}."))
    }
}

class RecommendCategoryFetch : suspend () -> Result<Any?> {
    override suspend fun invoke() = getRecommendCategory()
}
