/*
 * Connects Retrofit's asynchronous callback for the water-statistic call to a coroutine
 * continuation, resuming it once. A body is forwarded unchanged. A reply without a body is rebuilt
 * from the router's status and error in the error body. A transport failure is reported as a
 * response with code -1, so only a failure to build that response reaches the caller as an
 * exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetWaterStatisticResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WaterStatisticCallback(private val callback: Continuation<GetWaterStatisticResponse>) : Callback<GetWaterStatisticResponse> {


    override fun onResponse(
        call: Call<GetWaterStatisticResponse>,
        response: Response<GetWaterStatisticResponse>
    ) {
        // Left null when the fallback fails; the null check at the end then skips resume, since
        // the catch already resumed with an exception.
        var r: GetWaterStatisticResponse? = null
        response.body()?.let {
            r = it
        } ?: kotlin.run {
            // No body: carry the router's status and error from the error body
            try {
                // A null error body throws here and, like a malformed one, lands in the catch
                // below.
                val routerResponse = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)

                val haoYouQuanResponse = GetWaterStatisticResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<GetWaterStatisticResponse>, t: Throwable) {
        try {
            // Reflective build via the no-argument constructor; a throwable without a message
            // gives msg "null".
            val r = GetWaterStatisticResponse::class.java.newInstance().apply {
                this.code = -1
                this.msg = t.message.toString()
            }

            callback.resume(r)
        } catch (e: Exception) {
            e.printStackTrace()
            // Instantiation or access errors join t's message with e's and keep t as cause; other
            // errors resume with t.
            if(e is InstantiationException || e is IllegalAccessException) {
                callback.resumeWithException(Throwable("${t.message},${e.message}", t))
            } else {
                callback.resumeWithException(t)
            }
        }
    }
}
