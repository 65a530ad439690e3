/*
 * Fetches recommended schemes for the current user from the moisture endpoint and returns them as
 * a Result. suspendCoroutine wraps the enqueued call. The callback resolves each outcome into a
 * GetRecommendSchemeResponse: the parsed body, a response rebuilt from the RouterResponse error
 * body, or code -1 with the failure's message. The function succeeds only for code 0 with a
 * non-null result. Anything else becomes a failure carrying code and msg, while errors resumed as
 * exceptions are thrown to the caller. The wrapper class lets the call be passed as a no-argument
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

suspend fun getRecommendSchemeByMoisture(): Result<List<Scheme>?> {
    val userId = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<GetRecommendSchemeResponse> { continuation ->
        val call = Repository.settingApi.getRecommendSchemeByMoisture(userId)
        call.enqueue(object : Callback<GetRecommendSchemeResponse> {
            override fun onResponse(
                call: Call<GetRecommendSchemeResponse>,
                response: Response<GetRecommendSchemeResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // Retrofit returns a null body for non-2xx replies, so those are decoded from
                // errorBody instead.
                if (baseResponse != null) {
                    continuation.resume(baseResponse)
                } else {
                    try {
                        val gson = GsonProvider.getGson()
                        val data = response.errorBody()?.string()
                        // Throwing sends the missing-body case through the catch, which resumes
                        // with 未知异常,响应为空.
                        if (data == null) {
                            throw RuntimeException("响应为空")
                        } else {
                            val baseCommonResponse =
                                gson.fromJson(data, RouterResponse::class.java)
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
                    // A transport error without a message yields msg "null" through toString.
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
    // Example: code 0 with a null result list fails as 获取水分推荐方案失败,0::<msg>. So success is returned
    // only after the list was seen to be non-null.
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取水分推荐方案失败,${response.code}::${response.msg}."))
    }
}

class GetRecommendSchemeByMoistureCoroutine(continuation: Any? = null) : suspend () -> Result<List<Scheme>?> {
    override suspend fun invoke() = getRecommendSchemeByMoisture()
}
