/*
 * Fetches the selectable bells by suspending on a Retrofit callback, then turns the reply into a
 * Result.
 */
package app.http.repository

import com.belveza.box.bean.Bell
import com.belveza.box.http.response.getBellsResponse
import kotlin.coroutines.suspendCoroutine

/**
 * The bells a calendar entry or a schedule step can ring (GET /bells/get); a nonzero code, including -1 from a
 * transport failure, becomes a failure carrying code and message.
 */
suspend fun getBellList(): Result<List<Bell>> =
    suspendCoroutine<getBellsResponse> { Repository.deviceMessageApi.getBells().enqueue(GetBellsCallback(it)) }
        .let {
            // return@let leaves only the lambda, so the failure becomes the function's value.
            if (it.code != 0) return@let Result.failure(RuntimeException("获取铃声列表失败," + it.code + "::" + it.msg + '.'))
            // A null list becomes an empty one, so success always carries a list.
            Result.success(it.result.orEmpty())
        }

class GetBellsSuspend : suspend () -> Result<List<Bell>> {
    override suspend fun invoke() = getBellList()
}
