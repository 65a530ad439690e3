/*
 * Emits one Result per call: either the Result returned by block, or a failure built from an
 * Exception it throws. Throwables that are not Exceptions escape without an emit.
 */
package app.http.repository

import androidx.lifecycle.LiveDataScope

/**
 * 执行 block 并发送其结果，出现异常时发送 Result.failure
 */
suspend fun <T> LiveDataScope<Result<T>>.fire(block : suspend () -> Result<T>){
    val result = try {
        block()
    }catch (tr : Exception){
        tr.printStackTrace()
        Result.failure<T>(tr)
    }
    this.emit(result)
}
