/*
 * Feeds the result of the token request into a suspended coroutine through Retrofit's callback
 * interface. A body is handed over directly; without one, the router's status and error from the
 * error body fill code and msg of a new response. Transport failures resume with code -1 and the
 * throwable's message, so callers check code instead of catching.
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

class TokenCallback(private val callback: Continuation<GetTokenResponse>) : Callback<GetTokenResponse> {

    override fun onResponse(call: Call<GetTokenResponse>, response: Response<GetTokenResponse>) {
        // Assigned only on a path that has not yet ended the continuation, which keeps resume and
        // resumeWithException from both running.
        var r: GetTokenResponse? = null
        response.body()?.let {
            r = it
        } ?: kotlin.run {
            // No body: carry the router's status and error from the error body
            try {
                // Throws when errorBody is null; that case and a parse error both resume with the
                // wrapped exception.
                val routerResponse = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)

                val haoYouQuanResponse = GetTokenResponse::class.java.newInstance().apply {
                    this.code = routerResponse.status
                    this.msg = routerResponse.error
                }

                r = haoYouQuanResponse
            } catch (e: Exception) {
                e.printStackTrace()
                callback.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }

        r?.let { callback.resume(it) }
    }

    override fun onFailure(call: Call<GetTokenResponse>, t: Throwable) {
        try {
            // Created through the no-argument constructor; this fails with InstantiationException
            // or IllegalAccessException if none is usable.
            val r = GetTokenResponse::class.java.newInstance().apply {
                this.code = -1
                this.msg = t.message.toString()
            }

            callback.resume(r)
        } catch (e: Exception) {
            e.printStackTrace()
            // Such reflection errors combine t's and e's messages with t as cause; other errors
            // pass t on unchanged.
            if(e is InstantiationException || e is IllegalAccessException) {
                callback.resumeWithException(Throwable("${t.message},${e.message}", t))
            } else {
                callback.resumeWithException(t)
            }
        }
    }
}
