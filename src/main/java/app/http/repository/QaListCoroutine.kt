package app.http.repository

import kotlin.coroutines.suspendCoroutine

suspend fun getQaList(qaType: Int): Result<Any?> = suspendCoroutine {
    recommendApi.getQaList(qaType)
        .enqueue(QaListCallback(it))
}.let {
    // Success needs both code 0 and a result; a missing result fails even when code is 0.
    if (it.code != 0 || it.result == null) return@let Result.failure(RuntimeException("获取常见问题失败," + it.code + "::" + it.msg + '.'))
    Result.success(it.result!!.run {
        qa
    })
}
