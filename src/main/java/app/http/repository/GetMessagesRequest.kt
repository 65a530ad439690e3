/*
 * Loads one page of messages for the cached user, filtered by search key and type, and yields the
 * page's data. The class binds the arguments so the call can run later without them.
 */
package app.http.repository

import retrofit2.await

/**
 * ## 获取消息列表
 */
suspend fun getMessages(searchKey: String, page: Int, pageCount: Int, type: Int): Result<Any?> {

    val user = UserManager.userInfo.value

    // With no cached user, an empty uid is sent rather than skipping the request.
    val uid = user?.uid ?: ""

    val response = Repository.deviceMessageApi.getMessages(uid, searchKey, page, pageCount, type, 1).await()

    if (response.code == 0 && response.result != null) {
        return Result.success(response.result.data)
    } else {
        return Result.failure(RuntimeException("获取消息列表失败," +
                response.code + "::" + response.msg + "."))
    }

}

class GetMessagesRequest(private val searchKey: String, private val page: Int, private val pageCount: Int, private val type: Int, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getMessages(searchKey, page, pageCount, type)
}
