/*
 * Fetches the unread notice count for a uid by suspending on the callback, then maps the reply's
 * code to a Result.
 */
package app.http.repository

import com.belveza.box.http.response.IntResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * The number of unread notices; code 0 is success even when the result is null.
 */
suspend fun getUnreadMessageCount(uid: String): Result<Int?> {
    val response = suspendCoroutine<IntResultResponse> {
        Repository.accountApi.getUnreadNoticeCount(uid).enqueue(IntResultCallback(it))
    }
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取未读消息数量失败,${response.code}::${response.msg}."))
    }
}

/**
 * Binds the uid so the count can be fetched with no arguments.
 */
class UnreadMessageCountCoroutine(private val uid: String) : suspend () -> Result<Int?> {
    override suspend fun invoke() = getUnreadMessageCount(uid)
}
