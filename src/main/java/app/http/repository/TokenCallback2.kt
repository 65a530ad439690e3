/*
 * Adapts the token-refresh Retrofit callback to the coroutine suspended in refreshAndLogin, and
 * resumes that coroutine on every path. A parsed body passes through untouched. An error body is
 * read as a router error whose status and error fill code and msg. A transport failure is reported
 * as code -1 with the throwable's message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTokenResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TokenCallback2(private val continuation: Continuation<GetTokenResponse>) :
    Callback<GetTokenResponse> {

    override fun onResponse(call: Call<GetTokenResponse>, response: Response<GetTokenResponse>) {
        val resultResponse = response.body()
        // With no body, the status and error from the error JSON become code and msg; for example,
        // status 401 yields code 401, which refreshAndLogin treats as a failure because it is not
        // 0.
        if (resultResponse == null) {
            try {
                val gson = GsonProvider.getGson()
                val routerResponse =
                    gson.fromJson(response.errorBody()?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                continuation.resume(GetTokenResponse::class.java.newInstance().apply {
                    code = routerResponse.status; msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace(); continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        } else continuation.resume(resultResponse)
    }

    override fun onFailure(call: Call<GetTokenResponse>, t: Throwable) {
        try {
            continuation.resume(GetTokenResponse::class.java.newInstance().apply {
                code = -1; msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // If the response class cannot be instantiated, the failure and the instantiation
            // error are merged into one message, with the original kept as the cause.
            if (e is InstantiationException || e is IllegalAccessException) continuation.resumeWithException(Throwable(
                "$t,$e", t)) else continuation.resumeWithException(t)
        }
    }
}
