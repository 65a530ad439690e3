/*
 * Completes the suspended unbind request from Retrofit's asynchronous callbacks, converting each
 * outcome into a ResultResponse where possible so that unbindDevice can decide success by code
 * alone. A parsed body is resumed as is. A missing body means an HTTP error whose error body is
 * decoded as RouterResponse. A network failure produces code -1.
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

internal class UnbindDeviceCallback(private val continuation: Continuation<ResultResponse>) :
    Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val body = response.body()
        if (body != null) {
            //接口确实有返回,且格式匹配
            continuation.resume(body)
        } else {
            //接口返回没有匹配上 这时候要尝试判断是否服务器返回的异常，比如404
            try {
                // Decoding can throw for a malformed body, and the elvis throws when there is no
                // error body at all; both end in the catch, which resumes with an exception whose
                // message appends the cause's message.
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
            val centerResponse = ResultResponse::class.java.newInstance()
            centerResponse.code = -1
            // A null message becomes the text null here.
            centerResponse.msg = t.message.toString()
            continuation.resume(centerResponse)
        } catch (e: Exception) {
            e.printStackTrace()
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
