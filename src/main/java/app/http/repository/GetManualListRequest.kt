/*
 * Fetches the product manual question list for a list type and yields its imgs. The class packages
 * the call as a parameterless suspend function.
 */
package app.http.repository

import retrofit2.await

/**
 * ## 获取产品手册问题列表
 */
suspend fun getManualList(listType: Int): Result<Any?> {
    val response = Repository.recommendApi.getManualList(listType).await()
    // A null result counts as failure even with code 0.
    if (response.code == 0 && response.result != null) {
        return Result.success(response.result.imgs)
    } else {
        return Result.failure(RuntimeException("获取产品手册问题失败," +
                response.code + "::" + response.msg + "."))
    }

}

class GetManualListRequest(private val listType: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getManualList(listType)
}
