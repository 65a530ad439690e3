/*
 * Turns a Retrofit callback for BooleanResultResponse into the resumption of a suspended
 * coroutine. Each callback path either resumes the held continuation once with a response or ends
 * it with an exception. A present body passes through unchanged. An HTTP error body is parsed as a
 * RouterResponse and copied into a new response. A transport failure becomes a response with code
 * -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BooleanResultResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class BooleanResultCallback(private val continuation: Continuation<BooleanResultResponse>): Callback<BooleanResultResponse> {
    override fun onResponse(call: Call<BooleanResultResponse>, response: Response<BooleanResultResponse>) {
        response.body()?.let {
            continuation.resume(it)
        }?:let {
            try {
                // An exception from reading or parsing the error body, including this missing-body
                // case, is caught below and reported through resumeWithException.
                val errorBody = response.errorBody()?.string()?:throw RuntimeException("响应为空")
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(errorBody, RouterResponse::class.java)
                // Class.newInstance needs an accessible no-argument constructor. Copying status
                // and error into code and msg lets callers check server errors and success in the
                // same shape.
                continuation.resume(BooleanResultResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<BooleanResultResponse>, t: Throwable) {
        try {
            continuation.resume(BooleanResultResponse::class.java.newInstance().also {
                it.code = -1
                // A Throwable without a message yields the text "null" here, since toString on a
                // null String returns "null".
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the reflection errors from newInstance wrap t together with e. Any other
            // exception resumes with the original t.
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
