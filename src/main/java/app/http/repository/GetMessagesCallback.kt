/*
 * Bridges one enqueued Retrofit call for a GetMessagesResponse into a suspended coroutine, and
 * whichever callback Retrofit invokes resumes the held continuation once. HTTP errors and network
 * failures normally arrive as a response object with code and msg filled in, so callers must check
 * code. An exception is raised only when no such object can be built.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetMessagesResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that resumes a Continuation<GetMessagesResponse>.
 */
class GetMessagesCallback(
    @JvmField val continuation: Continuation<GetMessagesResponse>
) : Callback<GetMessagesResponse> {
    override fun onResponse(
        call: Call<GetMessagesResponse>,
        response: Response<GetMessagesResponse>
    ) {
        val responseBody = response.body()
        // Retrofit gives a null body for a non-2xx reply or an empty successful one, so HTTP
        // errors take the branch below.
        if (null != responseBody) {
            continuation.resume(responseBody)
        } else {
            // 未知异常
            try {
                // A missing or unparsable error body lands in the catch below, which resumes with
                // an exception instead of a response.
                val routerResponse = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                continuation.resume(GetMessagesResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetMessagesResponse>, t: Throwable) {
        try {
            // Network failures resume normally with code -1; a null t.message becomes the text
            // "null", because toString is called on the nullable value.
            continuation.resume(GetMessagesResponse::class.java.newInstance().also {
                it.code = -1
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
