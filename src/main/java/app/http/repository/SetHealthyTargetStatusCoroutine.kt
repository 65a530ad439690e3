/*
 * Tells the server to set the current user's healthy target status and reports success as a
 * Result<Boolean>. The enqueued Retrofit call is bridged with suspendCoroutine. The callback turns
 * each outcome into a ResultResponse: the body, a response from the RouterResponse error body, or
 * code -1 on transport failure. Code 0 maps to success(true), and any other code to a failure with
 * code and msg. Exceptions resumed from the callback are thrown. SetHealthyTargetStatusCoroutine
 * wraps the call as a no-argument suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun setHealthyTargetStatus(): Result<Boolean> {
    val userId = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<ResultResponse> { continuation ->
        val call = Repository.commonApi.setHealthyTargetStatus(userId)
        call.enqueue(object : Callback<ResultResponse> {
            override fun onResponse(
                call: Call<ResultResponse>,
                response: Response<ResultResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // A null body means a non-2xx reply, which is handled by decoding the error body.
                if (baseResponse != null) {
                    continuation.resume(baseResponse)
                } else {
                    try {
                        val gson = GsonProvider.getGson()
                        val data = response.errorBody()?.string()
                        if (data == null) {
                            throw RuntimeException("响应为空")
                        } else {
                            val baseCommonResponse =
                                gson.fromJson(data, RouterResponse::class.java)
                            val result = ResultResponse::class.java.newInstance()
                            result.code = baseCommonResponse.status
                            result.msg = baseCommonResponse.error
                            continuation.resume(result)
                        }
                    } catch (e: Exception) {
                        // Failures in the fallback, including a missing error body, are thrown out
                        // of setHealthyTargetStatus.
                        e.printStackTrace()
                        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
                    }
                }
            }

            override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                try {
                    val response = ResultResponse::class.java.newInstance()
                    response.code = -1
                    // Example: an IOException with no message gives msg "null", so the failure
                    // reads 设置健康目标状态失败,-1::null.
                    response.msg = t.message.toString()
                    continuation.resume(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is InstantiationException || e is IllegalAccessException) {
                        continuation.resumeWithException(
                            Throwable("${t.message},${e.message}", t)
                        )
                    } else {
                        continuation.resumeWithException(t)
                    }
                }
            }
        })
    }
    // No result payload is checked here; code 0 alone decides success.
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("设置健康目标状态失败,${response.code}::${response.msg}."))
    }
}

class SetHealthyTargetStatusCoroutine() : suspend () -> Result<Boolean> {
    /**
     * The extra argument is accepted and discarded, so both constructors build the same wrapper.
     */
    constructor(continuation: Any?) : this()

    override suspend fun invoke() = setHealthyTargetStatus()
}
