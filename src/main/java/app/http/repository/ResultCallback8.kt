/*
 * Resumes a suspended coroutine from a Retrofit ResultResponse callback: a body is passed through,
 * an error body is parsed as a router error and copied into a new ResultResponse, and a network
 * failure becomes code -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback8(private val continuation: Continuation<ResultResponse>) :
    Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        // Because resume returns Unit, the elvis branch only runs for a null body, for example on
        // a non-2xx status.
        response.body()
            ?.let(continuation::resume)
            ?: try {
                // No body: read the router's error body and turn it into a response object
                GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)
                    .let {
                        ResultResponse::class.java.newInstance().apply {
                            // The router's status and error become code and msg, so callers check
                            // one code field either way.
                            code = it.status
                            msg= it.error
                        }
                    }
                    .let(continuation::resume)
            } catch (e: Exception) {
                e.printStackTrace()
                // A missing error body, bad JSON or failed reflection all end here as one failure.
                continuation.resumeWith(Result.failure(RuntimeException("未知异常,${e.message}")))
            }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            ResultResponse::class.java.newInstance().apply {
                code = -1
                // t.message may be null, in which case msg is the text null.
                msg= t.message.toString()
            }.let(continuation::resume)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWith(Result.failure(Throwable("${t.message},${e.message}", t)))
            }else{
                continuation.resumeWith(Result.failure(t))
            }
        }
    }
}
