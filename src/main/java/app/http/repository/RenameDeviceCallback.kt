/*
 * Turns the Retrofit callback of a rename-device call into a single resume of a waiting coroutine,
 * so a suspend function can pass it to enqueue inside suspendCoroutine. A reply is tried in order:
 * the parsed body first, then the error body read with Gson as a RouterResponse, and then an
 * exception if neither gives a RenameDeviceResponse. A transport failure yields a response with
 * code -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.RenameDeviceResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same contract as the other callbacks for RenameDeviceResponse.
 */
class RenameDeviceCallback(
    @JvmField val continuation: Continuation<RenameDeviceResponse>
) : Callback<RenameDeviceResponse> {
    override fun onResponse(
        call: Call<RenameDeviceResponse>,
        response: Response<RenameDeviceResponse>
    ) {
        val responseBody = response.body()
        if (null != responseBody) {
            continuation.resume(responseBody)
        } else {
            // 未知异常
            try {
                // string() consumes the whole error stream, so the error body can be read only
                // once per response.
                val routerResponse = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                continuation.resume(RenameDeviceResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<RenameDeviceResponse>, t: Throwable) {
        try {
            continuation.resume(RenameDeviceResponse::class.java.newInstance().also {
                it.code = -1
                // Example: a failure whose message is "timeout" resumes with code -1 and msg
                // "timeout".
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                // 反射异常的时候可能会发生
                is IllegalAccessException,
                is InstantiationException -> continuation.resumeWithException(
                    Throwable("${t.message},${e.message}", t)
                )
                else -> continuation.resumeWithException(t)
            }
        }
    }
}
