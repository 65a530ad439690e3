/*
 * Resumes a coroutine continuation with a ResultResponse when the Retrofit call it is attached to
 * completes. onResponse passes the parsed body through. For a null body, it builds a
 * ResultResponse from the RouterResponse error body's status and error. onFailure builds one with
 * code -1 and the throwable's message. It resumes with an exception only when building the
 * fallback response fails, so the caller gets a coded response for ordinary server and network
 * errors.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback11(private val continuation: Continuation<ResultResponse>) : Callback<ResultResponse> {
    override fun onResponse(
        call: Call<ResultResponse>,
        response: Response<ResultResponse>
    ) {
        // 接收请求回来的数据
        val baseResponse = response.body()
        if (baseResponse != null) {
            continuation.resume(baseResponse)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val data = response.errorBody()?.string()
                // A null error body is thrown here so that the catch reports it as an exception.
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
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val response = ResultResponse::class.java.newInstance()
            response.code = -1
            response.msg = t.message.toString()
            continuation.resume(response)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors wrap t with both messages. Other errors resume with t itself.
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
