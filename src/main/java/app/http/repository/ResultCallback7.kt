/*
 * Adapts a Retrofit Callback for ResultResponse to a Continuation. Successful bodies resume the
 * coroutine directly; error replies are decoded as RouterResponse, whose status and error are
 * copied into a reflectively created ResultResponse; network failures become a ResultResponse with
 * code -1. The coroutine receives an exception only if decoding or object creation fails.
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

class ResultCallback7(val continuation: Continuation<ResultResponse>) : Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val result = response.body()
        if (result != null) {
            continuation.resume(result)
        } else {
            // Reached for non-2xx replies and for 2xx replies with no body; the latter has no
            // error body and ends in the throw below.
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val resultResponse = GsonProvider.getGson()
                        .fromJson(errorBody.string(), RouterResponse::class.java)

                    // status maps to code and error to msg; a JSON error body missing these fields
                    // leaves them at their unset values.
                    ResultResponse::class.java.newInstance().apply {
                        code = resultResponse.status
                        msg = resultResponse.error
                    }.also { failData ->
                        continuation.resume(failData)
                    }
                } else {
                    throw RuntimeException("响应为空")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                //处理异常
                val exception =
                    RuntimeException("未知异常," + e.message)
                // The caught exception's message is appended to the new RuntimeException's
                // message, but the caught exception is not set as its cause.
                continuation.resumeWithException(exception)
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            ResultResponse::class.java.newInstance().apply {
                // -1 lets callers treat a transport failure like a server error code instead of an
                // exception.
                code = -1
                msg = t.message.toString()
            }.also { failData ->
                continuation.resume(failData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //处理异常
            if (e is java.lang.InstantiationException || e is java.lang.IllegalAccessException) {
                continuation.resumeWithException(Throwable("${t},${e}", t))
            } else {
                // Any other exception here resumes with the original network error alone.
                continuation.resumeWithException(t)
            }
        }
    }
}
