/*
 * Bridges a Retrofit callback for the recommend-scheme call to a suspended coroutine: a body
 * resumes it directly, an error body is parsed into the same response type, and a network failure
 * becomes a response with code -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetRecommendSchemeResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendSchemeCallback2(private val continuation: Continuation<GetRecommendSchemeResponse>) :
    Callback<GetRecommendSchemeResponse> {
    override fun onResponse(call: Call<GetRecommendSchemeResponse>, response: Response<GetRecommendSchemeResponse>) {
        // resume returns Unit, so the branch after ?: runs only when body() is null.
        response.body()
            ?.let(continuation::resume)
            ?: try {
                // No body: read the router's error body and turn it into a response object
                GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)
                    .let {
                        // Reflection needs a public no-argument constructor; if it throws, the
                        // catch below resumes with a failure.
                        GetRecommendSchemeResponse::class.java.newInstance().apply {
                            code = it.status
                            msg= it.error
                        }
                    }
                    .let(continuation::resume)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWith(Result.failure(RuntimeException("未知异常,${e.message}")))
            }
    }

    override fun onFailure(call: Call<GetRecommendSchemeResponse>, t: Throwable) {
        try {
            GetRecommendSchemeResponse::class.java.newInstance().apply {
                // Code -1 lets callers treat a transport error like a non-zero server code; a null
                // message becomes the text null.
                code = -1
                msg= t.message.toString()
            }.let(continuation::resume)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors keep t as the cause; other exceptions resume with t itself.
            if (e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWith(Result.failure(Throwable("${t.message},${e.message}", t)))
            }else{
                continuation.resumeWith(Result.failure(t))
            }
        }
    }
}
