/*
 * Converts each outcome of a ResultResponse call into a response the suspended caller reads by
 * code: a body as it came, the router's status and error from an error body, or code -1 with the
 * failure's message. A missing or unreadable error body, or a failure to build the response
 * object, reaches the caller as an exception instead.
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

/**
 * Bridges a Retrofit callback to a suspended coroutine; every path resumes the continuation
 * exactly once, either with a response or with an exception.
 */
class ResultCallback2(private val callback: Continuation<ResultResponse>): Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        var r: ResultResponse? = null
        response.body()?.let {
            r = it
        } ?: kotlin.run {
            // No body: carry the router's status and error from the error body
            try {
                // A missing error body is treated as a failure and lands in the catch below.
                val routerResponse = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)

                // Built by reflection, which needs a public no-argument constructor; a failure
                // here is caught below just like a parse failure.
                val haoYouQuanResponse = ResultResponse::class.java.newInstance().apply {
                    // The router status becomes code and its error becomes msg, so a caller tests
                    // a non-2xx reply by code like any other.
                    this.code = routerResponse.status
                    this.msg = routerResponse.error
                }

                r = haoYouQuanResponse
            } catch (e: Exception) {
                e.printStackTrace()
                // The message keeps the caught exception's own text after the prefix.
                callback.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }

        // Stays null when the catch above already resumed with an exception, so the continuation
        // is not resumed twice.
        r?.let { callback.resume(it) }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            // Transport failures become a normal result with code -1 and the throwable's message,
            // not an exception.
            val r = ResultResponse::class.java.newInstance().apply {
                this.code = -1
                this.msg = t.message.toString()
            }

            callback.resume(r)
        } catch (e: Exception) {
            e.printStackTrace()
            // These two come from newInstance: the message joins both texts and keeps the
            // transport failure as the cause; any other exception rethrows the transport failure
            // unchanged.
            if(e is InstantiationException || e is IllegalAccessException) {
                callback.resumeWithException(Throwable("${t.message},${e.message}", t))
            } else {
                callback.resumeWithException(t)
            }
        }
    }
}
