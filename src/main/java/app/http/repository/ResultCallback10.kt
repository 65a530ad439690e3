/*
 * Resumes a suspended coroutine waiting for a ResultResponse from a Retrofit call. A parsed body
 * is passed through. Otherwise the error body is read as a RouterResponse and its status and error
 * are copied into code and msg. A transport failure is mapped to code -1 with the throwable's
 * message. Callers therefore usually receive a ResultResponse and check code, and see an exception
 * only when the error body cannot be read or parsed, or reflection fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback10(
    private val continuation: Continuation<ResultResponse>
) : Callback<ResultResponse> {

    override fun onResponse(
        call: Call<ResultResponse>,
        response: Response<ResultResponse>
    ) {
        val resultBody = response.body()
        if (resultBody != null) {
            continuation.resume(resultBody)
            return
        }
        // The error body is taken before the try, but reading and parsing it happen inside the try
        // so that their failures are caught.
        val errorBody = response.errorBody()
        try {
            val gson = GsonProvider.getGson()
            // A null error body throws 响应为空, reported as 未知异常,响应为空.
            val json = errorBody?.string() ?: throw RuntimeException("响应为空")
            val errorResponse = gson.fromJson(json, RouterResponse::class.java)
            // Reflection requires a no-argument constructor on ResultResponse.
            val resultResponse = ResultResponse::class.java.newInstance()
            resultResponse.code = errorResponse.status
            resultResponse.msg = errorResponse.error
            continuation.resume(resultResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${exception.message}"))
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val resultResponse = ResultResponse::class.java.newInstance()
            resultResponse.code = -1
            // A null message becomes the text null.
            resultResponse.msg = t.message.toString()
            continuation.resume(resultResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Reflection errors resume with a Throwable that joins both texts and keeps t as the
            // cause; other exceptions resume with t unchanged.
            when (exception) {
                is InstantiationException,
                is IllegalAccessException -> {
                    continuation.resumeWithException(
                        Throwable(
                            StringBuilder().append(t).append(',').append(exception).toString(),
                            t
                        )
                    )
                }
                else -> {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
