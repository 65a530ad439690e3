/*
 * Fetches recommended schemes for the current user from the physique endpoint and returns them as
 * a Result. The enqueued Retrofit call is wrapped in suspendCoroutine. Its callback maps a body, a
 * RouterResponse error body or a transport failure to one GetRecommendSchemeResponse, the last
 * with code -1. Code 0 with a non-null result is the one success case; every other response
 * becomes a failure holding its code and msg. Exceptions resumed from the callback propagate out
 * of the function rather than into the Result. The wrapper class exposes the call as a no-argument
 * suspend function.
 */
package app.http.repository

import com.belveza.box.bean.Scheme
import com.belveza.box.http.response.GetRecommendSchemeResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getRecommendSchemeByPhysique(): Result<List<Scheme>?> {
    val userId = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<GetRecommendSchemeResponse> { continuation ->
        val call = Repository.settingApi.getRecommendSchemeByPhysique(userId)
        call.enqueue(object : Callback<GetRecommendSchemeResponse> {
            override fun onResponse(
                call: Call<GetRecommendSchemeResponse>,
                response: Response<GetRecommendSchemeResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // A null body marks a non-2xx reply. Its error body is read as a string, which
                // consumes it.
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
                            // newInstance needs a public no-argument constructor. A failure here
                            // is caught and resumed as an exception.
                            val result = GetRecommendSchemeResponse::class.java.newInstance()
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

            override fun onFailure(call: Call<GetRecommendSchemeResponse>, t: Throwable) {
                try {
                    val response = GetRecommendSchemeResponse::class.java.newInstance()
                    response.code = -1
                    response.msg = t.message.toString()
                    continuation.resume(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only reflection errors get the combined message with t as the cause. Any
                    // other error rethrows t unchanged.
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
    // A failed transport gives code -1, so the Result fails with 获取体质推荐方案失败,-1::<error message>.
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取体质推荐方案失败,${response.code}::${response.msg}."))
    }
}

class GetRecommendSchemeByPhysiqueCoroutine(continuation: Any? = null) : suspend () -> Result<List<Scheme>?> {
    override suspend fun invoke() = getRecommendSchemeByPhysique()
}
