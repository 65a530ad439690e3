/*
 * Wraps a Retrofit call of ResultResponse so that its callback resumes a suspended coroutine. A
 * body is passed straight through. When the server sends no body, the error body is parsed as a
 * RouterResponse and mapped onto a new ResultResponse. A failed call gives a ResultResponse with
 * code -1 and the failure's message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResultCallback19(private val continuation: Continuation<ResultResponse>): Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        response.body()?.let {
            continuation.resume(it)
        }?:let {
            try {
                // Any exception here or from Gson parsing leads to resumeWithException with the
                // original message appended.
                val errorBody = response.errorBody()?.string()?:throw RuntimeException("响应为空")
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(errorBody, RouterResponse::class.java)
                // The response is created reflectively, which requires a no-argument constructor,
                // and filled from status and error.
                continuation.resume(ResultResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            continuation.resume(ResultResponse::class.java.newInstance().also {
                it.code = -1
                // With no message on t, msg becomes the string "null".
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection failures from newInstance are reported together with t. Other exceptions
            // resume with t unchanged.
            when(e){
                is InstantiationException,
                is IllegalAccessException->{
                    continuation.resumeWithException(Throwable("$t,${e}", t))
                }
                else->{
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
