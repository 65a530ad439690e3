/*
 * Adapts Retrofit's callback for a ResultResponse to a suspended coroutine, so the caller always
 * compares code and msg rather than handling HTTP states. A body on success is forwarded. A
 * bodiless reply is rebuilt from the router error JSON. A connection failure becomes code -1. Only
 * failures while building these responses resume the coroutine with an exception.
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

class ResultCallback9(private val continuation: Continuation<ResultResponse>): Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                // The router error JSON supplies the status and error fields that stand in for the
                // missing body's code and msg.
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val result = ResultResponse::class.java.newInstance()
                result.code = router.status
                result.msg = router.error
                continuation.resume(result)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val result = ResultResponse::class.java.newInstance()
            result.code = -1
            // Example: a timeout whose message is "timeout" produces code -1 and msg "timeout". A
            // null message gives the text "null".
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            // These exceptions come from newInstance. Their message is joined to the network
            // failure's message, separated by a comma.
            if(e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWithException(
                    Throwable(
                        "${t.message},${e.message}",
                        t
                    )
                )
            }else{
                continuation.resumeWithException(t)
            }
        }
    }

}
