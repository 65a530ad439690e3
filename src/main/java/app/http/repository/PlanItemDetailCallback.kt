/*
 * Adapts a Retrofit call for plan item details by date to a coroutine continuation, so the caller
 * normally gets a GetPlanItemDetailByDateResponse to check by code. Successful bodies pass
 * through. Server error bodies are mapped onto that type through RouterResponse. Network failures
 * are reported with code -1. An exception is resumed only when none of these can be built.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetPlanItemDetailByDateResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PlanItemDetailCallback(private val continuation: Continuation<GetPlanItemDetailByDateResponse>) :
    Callback<GetPlanItemDetailByDateResponse> {
    override fun onResponse(
        call: Call<GetPlanItemDetailByDateResponse>,
        response: Response<GetPlanItemDetailByDateResponse>
    ) {
        val body = response.body()
        if (body != null) {
            //接口确实有返回,且格式匹配
            continuation.resume(body)
        } else {
            //接口返回没有匹配上 这时候要尝试判断是否服务器返回的异常，比如404
            try {
                // If errorBody is null the elvis throws, so the caller receives an exception
                // rather than a response.
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string()
                        ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val centerResponse = GetPlanItemDetailByDateResponse::class.java.newInstance()
                // For example, an error body with status 404 resumes the caller with code 404 and
                // the body's error text as msg.
                centerResponse.code = routerResponse.status
                centerResponse.msg = routerResponse.error
                continuation.resume(centerResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetPlanItemDetailByDateResponse>, t: Throwable) {
        try {
            val centerResponse = GetPlanItemDetailByDateResponse::class.java.newInstance()
            centerResponse.code = -1
            // A throwable with no message gives msg the text null, since toString is called on the
            // nullable message.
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
