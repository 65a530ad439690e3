/*
 * Resumes a coroutine waiting on the user message request once Retrofit delivers a result, so
 * callers can use a GetUserMessageResponse sequentially. A successful body is passed on unchanged.
 * An unsuccessful HTTP reply has its error body decoded as RouterResponse and copied into a fresh
 * response. A failed call yields code -1. Exceptions are resumed only when building that fallback
 * response fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetUserMessageResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UserMessageCallback(private val continuation: Continuation<GetUserMessageResponse>) :
    Callback<GetUserMessageResponse> {
    override fun onResponse(
        call: Call<GetUserMessageResponse>,
        response: Response<GetUserMessageResponse>
    ) {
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
                val centerResponse = GetUserMessageResponse::class.java.newInstance()
                centerResponse.code = routerResponse.status
                centerResponse.msg = routerResponse.error
                continuation.resume(centerResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    /**
     * onFailure cannot see an error body, so the throwable's message is the only detail passed on.
     */
    override fun onFailure(call: Call<GetUserMessageResponse>, t: Throwable) {
        try {
            val centerResponse = GetUserMessageResponse::class.java.newInstance()
            centerResponse.code = -1
            centerResponse.msg = t.message.toString()
            continuation.resume(centerResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            // InstantiationException and IllegalAccessException come from reflective construction;
            // they are combined with the original failure, which stays as the cause.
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
