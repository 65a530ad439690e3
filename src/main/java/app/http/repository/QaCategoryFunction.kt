package app.http.repository

import retrofit2.await

suspend fun qaCategory(): Result<Any?> =
    Repository.recommendApi.getQACategory().await().let { r ->
        val result = r.result
        // A success code with a null result is still reported as a failure.
        if (r.code == 0 && result != null) {
            Result.success(result.category)
        } else {
            Result.failure(RuntimeException("获取常见问题类型失败,${r.code}::${r.msg}."))
        }
    }

class QaCategoryFunction : suspend () -> Result<Any?> {
    override suspend fun invoke() = qaCategory()
}
