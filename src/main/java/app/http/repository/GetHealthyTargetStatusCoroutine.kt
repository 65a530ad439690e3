/*
 * Asks the server whether the current user's healthy target is finished and returns that flag as a
 * Result<Boolean>. The request is enqueued inside suspendCoroutine, and the callback turns every
 * outcome into a GetHealthyTargetStatusResponse: the body, a copy of the RouterResponse error
 * body's status and error, or code -1 on transport failure. The function succeeds only when code
 * is 0 and a result object is present. Parse and reflection problems are thrown instead of
 * returned. GetHealthyTargetStatusCoroutine exposes the same call as a no-argument suspend
 * function.
 */
package app.http.repository

import com.belveza.box.http.response.GetHealthyTargetStatusResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getHealthyTargetStatus(): Result<Boolean> {
    val userId = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<GetHealthyTargetStatusResponse> { continuation ->
        val call = Repository.commonApi.getHealthyTargetStatus(userId)
        call.enqueue(object : Callback<GetHealthyTargetStatusResponse> {
            override fun onResponse(
                call: Call<GetHealthyTargetStatusResponse>,
                response: Response<GetHealthyTargetStatusResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // A null body means Retrofit saw a non-2xx reply. The error body is then read once
                // and parsed.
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
                            val result = GetHealthyTargetStatusResponse::class.java.newInstance()
                            result.code = baseCommonResponse.status
                            result.msg = baseCommonResponse.error
                            continuation.resume(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
                    }
                }
            }

            override fun onFailure(call: Call<GetHealthyTargetStatusResponse>, t: Throwable) {
                try {
                    val response = GetHealthyTargetStatusResponse::class.java.newInstance()
                    response.code = -1
                    response.msg = t.message.toString()
                    continuation.resume(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Reflection failures are wrapped with both messages and t as the cause. Other
                    // exceptions rethrow t itself.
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
    // Code 0 alone is not enough: a reply with code 0 but no result still fails, as
    // 获取健康目标状态失败,0::<msg>.
    return if (response.code == 0 && response.result != null) {
        // The property is read again with !! after the null check. The Boolean returned is its
        // finished field.
        Result.success(response.result!!.finished)
    } else {
        Result.failure(RuntimeException("获取健康目标状态失败,${response.code}::${response.msg}."))
    }
}

class GetHealthyTargetStatusCoroutine : suspend () -> Result<Boolean> {
    override suspend fun invoke() = getHealthyTargetStatus()
}
