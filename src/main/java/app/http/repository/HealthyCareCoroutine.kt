/*
 * Suspends on the healthy-care request through its callback and returns the response's
 * teaHealthbaseList, or a failure if code is non-zero or result is null.
 */
package app.http.repository

import kotlin.coroutines.suspendCoroutine

suspend fun getHealthyCare(type : String): Result<Any?> = suspendCoroutine {
    Repository.commonApi.getHealthyCare(type)
        .enqueue(HealthyCareCallback(it))
}.let {
    if (it.code != 0 || it.result == null) return@let Result.failure(RuntimeException("获取日常保健详情失败," + it.code + "::" + it.msg + '.'))
    Result.success(it.result!!.run {
        teaHealthbaseList
    })
}

class HealthyCareCoroutine(private val type: String) : suspend () -> Result<Any?> {
    /**
     * The continuation argument is accepted and dropped.
     */
    constructor(type: String, continuation: Any?) : this(type)

    override suspend fun invoke() = getHealthyCare(type)
}
