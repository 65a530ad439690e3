/*
 * Fetches one page of a user's app service notifications as a Result, suspending until
 * UserMessageInfoCallback resumes with the response. Code 0 gives success with response.result.
 * Otherwise the failure message includes the code and msg.
 */
package app.http.repository

import com.belveza.box.http.response.GetUserMessageInfoResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getUserAppMessageCoroutine(uid: String, pageNo: Int, pageSize: Int): Result<Any?> {
    val call = Repository.accountApi.getSystemInfoList(uid, pageNo, pageSize)
    val response = suspendCoroutine<GetUserMessageInfoResponse> {
        val callback = UserMessageInfoCallback(it)
        call.enqueue(callback)
    }
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取应用服务通知列表失败," + response.code + "::" + response.msg + "."))
    }
}

/**
 * Holds uid and paging values so the query can run later through invoke; each invoke sends a new
 * request.
 */
class GetUserAppMessageCoroutine(private val uid: String, private val pageNo: Int, private val pageSize: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getUserAppMessageCoroutine(uid, pageNo, pageSize)
}
