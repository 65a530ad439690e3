/*
 * Turns the outcome of a Retrofit call returning ResultResponse into the resumption of one
 * suspended coroutine. A parsed body is handed back unchanged. An error reply or a transport
 * failure is packed into a fresh ResultResponse with code and msg set, which the caller inspects
 * instead of catching.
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

class ResultResponseCallback3(private val continuation: Continuation<ResultResponse>) :
    Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val gson = GsonProvider.getGson()
                // Error replies are read as RouterResponse JSON, whose status becomes code and
                // whose error becomes msg; for example, a reply with status 401 resumes with code
                // 401.
                val routerResponse = gson.fromJson(
                    response.errorBody()?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java
                )
                val resultResponse = ResultResponse::class.java.newInstance()
                resultResponse.code = routerResponse.status
                resultResponse.msg = routerResponse.error
                continuation.resume(resultResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val resultResponse = ResultResponse::class.java.newInstance()
            // -1 stands for a failure with no server reply; the message is that of t, or "null" if
            // it has none.
            resultResponse.code = -1
            resultResponse.msg = t.message.toString()
            continuation.resume(resultResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is InstantiationException,
                is IllegalAccessException->{
                    continuation.resumeWithException(Throwable("${t.message},$e", t))
                }
                else -> {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
