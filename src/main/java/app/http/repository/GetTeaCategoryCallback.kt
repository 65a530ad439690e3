/*
 * Bridges a Retrofit call returning GetTeaCategoryResponse to the continuation supplied at
 * construction, so a coroutine can suspend on an enqueued request. A success body resumes
 * directly. When the body is null, the error body is parsed as RouterResponse, and its status and
 * error become the code and msg of a new response. A transport failure resumes with code -1.
 * Whether a code means success is left to the caller, and each branch resumes exactly once.
 */
package app.http.repository

import com.belveza.box.http.response.GetTeaCategoryResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTeaCategoryCallback(private val continuation: Continuation<GetTeaCategoryResponse>) :
    Callback<GetTeaCategoryResponse> {
    override fun onResponse(
        call: Call<GetTeaCategoryResponse>,
        response: Response<GetTeaCategoryResponse>
    ) {
        // 接收请求回来的数据
        val baseResponse = response.body()
        // Retrofit sets body() only for 2xx replies, so a null here means the server returned an
        // error status.
        if (baseResponse != null) {
            continuation.resume(baseResponse)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val data = response.errorBody()?.string()
                if (data == null) {
                    throw RuntimeException("响应为空")
                } else {
                    val baseCommonResponse = gson.fromJson(data, RouterResponse::class.java)
                    val result = GetTeaCategoryResponse::class.java.newInstance()
                    result.code = baseCommonResponse.status
                    result.msg = baseCommonResponse.error
                    continuation.resume(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The missing-body throw above also ends up here and reaches the caller as
                // 未知异常,响应为空.
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaCategoryResponse>, t: Throwable) {
        try {
            val response = GetTeaCategoryResponse::class.java.newInstance()
            response.code = -1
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
}
