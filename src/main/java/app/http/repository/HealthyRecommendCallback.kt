/*
 * Adapts a Retrofit callback for the healthy-recommend call into a coroutine continuation, so the
 * suspended caller is resumed once. A present body is passed on as is. A body-less reply becomes a
 * response whose code and msg come from the router's status and error. A transport failure becomes
 * a response with code -1 rather than an exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetHealthyRecommendResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HealthyRecommendCallback(private val callback: Continuation<GetHealthyRecommendResponse>): Callback<GetHealthyRecommendResponse> {

    override fun onResponse(call: Call<GetHealthyRecommendResponse>, response: Response<GetHealthyRecommendResponse>) {
        // Stays null when building the fallback fails, so the final resume is skipped after
        // resumeWithException has already run.
        var r: GetHealthyRecommendResponse? = null
        response.body()?.let {
            r = it
        } ?: kotlin.run {
            // No body: carry the router's status and error from the error body
            try {
                val routerResponse = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)

                val haoYouQuanResponse = GetHealthyRecommendResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<GetHealthyRecommendResponse>, t: Throwable) {
        try {
            // Built by reflection through the no-argument constructor; msg becomes "null" when the
            // throwable has no message.
            val r = GetHealthyRecommendResponse::class.java.newInstance().apply {
                this.code = -1
                this.msg = t.message.toString()
            }

            callback.resume(r)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a failed reflective build merges both messages and keeps t as the cause; any
            // other error rethrows t itself.
            if(e is InstantiationException || e is IllegalAccessException) {
                callback.resumeWithException(Throwable("${t.message},${e.message}", t))
            } else {
                callback.resumeWithException(t)
            }
        }
    }
}
