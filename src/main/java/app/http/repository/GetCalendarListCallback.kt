/*
 * Adapts Retrofit's callback for a GetCalendarListResponse call into the coroutine continuation
 * passed to the constructor, so a caller can suspend until the enqueued request completes. A
 * parsed body resumes as it is. For a non-2xx reply, the status and error of the RouterResponse
 * error body are copied into code and msg. A transport failure resumes with code -1. Each branch
 * resumes the continuation once, with either a value or an exception, and the caller decides which
 * code means success.
 */
package app.http.repository

import com.belveza.box.http.response.GetCalendarListResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCalendarListCallback(private val continuation: Continuation<GetCalendarListResponse>) :
    Callback<GetCalendarListResponse> {
    override fun onResponse(
        call: Call<GetCalendarListResponse>,
        response: Response<GetCalendarListResponse>
    ) {
        // 接收请求回来的数据
        val baseResponse = response.body()
        if (baseResponse != null) {
            continuation.resume(baseResponse)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val data = response.errorBody()?.string()
                // A missing error body is thrown so that the catch below reports it as 未知异常,响应为空.
                if (data == null) {
                    throw RuntimeException("响应为空")
                } else {
                    val baseCommonResponse = gson.fromJson(data, RouterResponse::class.java)
                    val result = GetCalendarListResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<GetCalendarListResponse>, t: Throwable) {
        try {
            val response = GetCalendarListResponse::class.java.newInstance()
            response.code = -1
            // If t has no message, toString yields the text "null".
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
