/*
 * Turns the completion of a Retrofit call returning StringResultResponse into a resume of the
 * continuation given at construction. A body resumes directly. When the body is null, the error
 * body is decoded as RouterResponse, and its status and error fill the code and msg of a new
 * StringResultResponse. A transport failure resumes with code -1 and the throwable's message.
 * Exceptions reach the caller only when the fallback or the reflective construction fails.
 */
package app.http.repository

import com.belveza.box.http.response.RouterResponse
import com.belveza.box.http.response.StringResultResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StringResultCallback(private val continuation: Continuation<StringResultResponse>) :
    Callback<StringResultResponse> {
    override fun onResponse(
        call: Call<StringResultResponse>,
        response: Response<StringResultResponse>
    ) {
        // 接收请求回来的数据
        val baseResponse = response.body()
        if (baseResponse != null) {
            continuation.resume(baseResponse)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val data = response.errorBody()?.string()
                // Throwing for a missing error body lets the catch below resume with 未知异常,响应为空.
                if (data == null) {
                    throw RuntimeException("响应为空")
                } else {
                    val baseCommonResponse = gson.fromJson(data, RouterResponse::class.java)
                    val result = StringResultResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<StringResultResponse>, t: Throwable) {
        try {
            // newInstance needs a public no-argument constructor. If it fails, the catch below
            // chooses which exception to resume with.
            val response = StringResultResponse::class.java.newInstance()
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
