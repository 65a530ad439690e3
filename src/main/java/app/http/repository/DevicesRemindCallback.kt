/*
 * Bridges a Retrofit callback for the devices remind list into a suspended coroutine. A parsed
 * body is passed straight through. An error body is converted into the same response type, with
 * code and msg copied from RouterResponse. A transport failure becomes a response with code -1.
 * The caller then only has to inspect code, and it gets an exception only when even that
 * conversion fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDevicesRemindListResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DevicesRemindCallback(private val continuation: Continuation<GetDevicesRemindListResponse>) :
    Callback<GetDevicesRemindListResponse> {
    override fun onResponse(
        call: Call<GetDevicesRemindListResponse>,
        response: Response<GetDevicesRemindListResponse>
    ) {
        // Retrofit gives a body only for a successful HTTP status that parsed into the expected
        // type; otherwise the error body is tried.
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
                // The response is built by reflection, so the class needs an accessible
                // no-argument constructor; a failure here lands in the catch below.
                val centerResponse = GetDevicesRemindListResponse::class.java.newInstance()
                centerResponse.code = routerResponse.status
                centerResponse.msg = routerResponse.error
                continuation.resume(centerResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetDevicesRemindListResponse>, t: Throwable) {
        try {
            val centerResponse = GetDevicesRemindListResponse::class.java.newInstance()
            centerResponse.code = -1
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
