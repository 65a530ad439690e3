/*
 * Completes a coroutine suspended on a ResultResponse call with whatever Retrofit reports. The
 * success body goes through directly. A reply without a body is mapped from its RouterResponse
 * error body into a new ResultResponse, and onFailure builds one with code -1, so callers inspect
 * the code instead of catching.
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

class ResultCallback5(
    val continuation: Continuation<ResultResponse>,
) : Callback<ResultResponse> {
    override fun onResponse(
        call: Call<ResultResponse>,
        response: Response<ResultResponse>,
    ) {
        response.body()?.let {
            continuation.resume(it)
            return
        }
        try {
            // No body: map the router error body onto an empty response
            val message = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
            // Any parse error, or a null result from an empty body, lands in the catch below and
            // resumes with a RuntimeException carrying its message.
            val errorResponse = GsonProvider.getGson().fromJson(message, RouterResponse::class.java)
            val result = ResultResponse::class.java.newInstance().apply {
                code = errorResponse.status
                msg = errorResponse.error
            }
            continuation.resume(result)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val result = ResultResponse::class.java.newInstance().apply {
                code = -1
                // Code -1 is the value set for every onFailure result, whatever the throwable was.
                msg = t.message.toString()
            }
            continuation.resume(result)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(
                when (e) {
                    is InstantiationException,
                    is IllegalAccessException ->
                        Throwable("${t.message},${e.message}", cause = t)
                    else ->
                        t
                }
            )
        }
    }
}
