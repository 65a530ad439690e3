/*
 * Awaits the question-list call, where await throws on HTTP errors, and returns the result's Qa,
 * or a failure on a non-zero code or a null result.
 */
package app.http.repository

import retrofit2.await

suspend fun getQaList(qaType: Int): Result<Any?> = Repository.recommendApi.getQaList(qaType).await().let {
    if (it.code != 0 || it.result == null) return@let Result.failure(RuntimeException("获取常见问题失败," + it.code + "::" + it.msg + '.'))
    Result.success(it.result!!.run {
        Qa
    })
}

class QaListCoroutine(private val qaType: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getQaList(qaType)
}
