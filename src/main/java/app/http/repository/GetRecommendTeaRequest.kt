/*
 * Asks for the drinks recommended for the cached user's physique and yields the whole result
 * object. The class wraps this as a parameterless suspend function.
 */
package app.http.repository

import retrofit2.await

/**
 * 获取根据用户体质类型推荐的饮品种类
 */
suspend fun getRecommendTeaByPhysique(): Result<Any?> {
    val user = UserManager.userInfo.value
    val uid = user?.uid ?: ""

    val response = Repository.settingApi.getRecommendTea(uid).await()

    // Success needs both code 0 and a non-null result.
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取体质推荐饮品失败," +
                response.code + "::" + response.msg + "."))
    }
}

class GetRecommendTeaRequest(continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getRecommendTeaByPhysique()
}
