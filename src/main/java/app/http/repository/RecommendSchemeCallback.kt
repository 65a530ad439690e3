/*
 * Bridges the recommend-scheme Retrofit callback to a suspended coroutine. Success bodies are
 * handed back unchanged; for error replies the error body is read as RouterResponse and turned
 * into a GetRecommendSchemeResponse, so callers check code instead of catching. Network failures
 * also resume normally with code -1, and exceptions reach the coroutine only when that conversion
 * breaks.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetRecommendSchemeResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RecommendSchemeCallback(val continuation: Continuation<GetRecommendSchemeResponse>) : Callback<GetRecommendSchemeResponse> {
    override fun onResponse(call: Call<GetRecommendSchemeResponse>, response: Response<GetRecommendSchemeResponse>) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            // Retrofit gives a null body for non-2xx replies and for empty bodies; only the former
            // carries an error body.
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val resultResponse = GsonProvider.getGson()
                        .fromJson(errorBody.string(), RouterResponse::class.java)

                    // Built reflectively, so GetRecommendSchemeResponse must keep a no-argument
                    // constructor.
                    GetRecommendSchemeResponse::class.java.newInstance().apply {
                        code = resultResponse.status
                        msg = resultResponse.error
                    }.also { failData ->
                        continuation.resume(failData)
                    }
                } else {
                    // Thrown inside the try on purpose, so it is caught below and rewrapped like
                    // any parse error.
                    throw RuntimeException("响应为空")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                //处理异常
                val exception =
                    RuntimeException("未知异常," + e.message)
                // The original exception is not kept as a cause; only its message text survives.
                continuation.resumeWithException(exception)
            }
        }

    }

    override fun onFailure(call: Call<GetRecommendSchemeResponse>, t: Throwable) {
        try {
            GetRecommendSchemeResponse::class.java.newInstance().apply {
                // A message-less throwable yields msg "null", not an empty string.
                code = -1
                msg = t.message.toString()
            }.also { failData ->
                continuation.resume(failData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //处理异常
            if (e is java.lang.InstantiationException || e is java.lang.IllegalAccessException) {
                // Reflection errors are combined with t in one message, with t kept as the cause.
                continuation.resumeWithException(Throwable("${t},${e}", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
