/*
 * Turns the outcome of a Retrofit call returning ResultResponse into a resumed continuation,
 * reusing one response type for success, server errors and transport failures. Server errors are
 * read from the error body as RouterResponse, and their status and error are copied into code and
 * msg. Failures get code -1 and the throwable's message. Only when that mapping itself breaks does
 * the coroutine resume with an exception.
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

internal class ResultCallback18(private val continuation: Continuation<ResultResponse>) :
    Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val body = response.body()
        if (body != null) {
            //接口确实有返回,且格式匹配
            continuation.resume(body)
        } else {
            //接口返回没有匹配上 这时候要尝试判断是否服务器返回的异常，比如404
            try {
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string()
                        ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val centerResponse = ResultResponse::class.java.newInstance()
                centerResponse.code = routerResponse.status
                centerResponse.msg = routerResponse.error
                continuation.resume(centerResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            // Code -1 marks a request that failed without any HTTP response, such as a connection
            // error.
            val centerResponse = ResultResponse::class.java.newInstance()
            centerResponse.code = -1
            centerResponse.msg = t.message.toString()
            continuation.resume(centerResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors from newInstance are reported with both messages and the original
            // throwable as cause; anything else rethrows the original failure to the caller.
            when (e) {
                is InstantiationException, is IllegalAccessException -> {
                    continuation.resumeWithException(
                        Throwable("${t.message},${e.message}", t)
                    )
                }
                else -> {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
