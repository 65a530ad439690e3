/*
 * Turns a Retrofit callback for the healthy-target-status request into a resumed coroutine. A
 * parsed body resumes the continuation as is, an error body is parsed as RouterResponse and copied
 * into a new response object, and a transport failure resumes with code -1. An exception is raised
 * in the coroutine only when that conversion itself fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetHealthyTargetStatusResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HealthyTargetStatusCallback(val continuation: Continuation<GetHealthyTargetStatusResponse>) : Callback<GetHealthyTargetStatusResponse> {
    override fun onResponse(
        call: Call<GetHealthyTargetStatusResponse>,
        response: Response<GetHealthyTargetStatusResponse>
    ) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            // A null body with no error body, such as an empty success reply, reaches the throw
            // below and is caught here, so it surfaces as the wrapped RuntimeException.
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val resultResponse = GsonProvider.getGson()
                        .fromJson(errorBody.string(), RouterResponse::class.java)

                    // newInstance needs a no-argument constructor; status is copied to code and
                    // error to msg, so callers read both response shapes the same way.
                    GetHealthyTargetStatusResponse::class.java.newInstance().apply {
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
                continuation.resumeWithException(exception)
            }
        }
    }

    override fun onFailure(call: Call<GetHealthyTargetStatusResponse>, t: Throwable) {
        try {
            GetHealthyTargetStatusResponse::class.java.newInstance().apply {
                // -1 marks a transport failure; t.message.toString() gives the text "null" when
                // the throwable has no message.
                code = -1
                msg = t.message.toString()
            }.also { failData ->
                continuation.resume(failData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //处理异常
            if (e is java.lang.InstantiationException || e is java.lang.IllegalAccessException) {
                // Keeps t as the cause and puts both the network error and the reflection error in
                // the message.
                continuation.resumeWithException(Throwable("${t},${e}", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
