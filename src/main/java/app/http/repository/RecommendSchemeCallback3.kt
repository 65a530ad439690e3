/*
 * Resumes a coroutine waiting on a recommend-scheme request with a single response object. A
 * successful body is passed through. Error replies are rebuilt from the router JSON, with status
 * mapped to code and error to msg. Transport failures are turned into code -1. The coroutine
 * resumes with an exception only when reading the error body, parsing it or creating the response
 * class fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetRecommendSchemeResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendSchemeCallback3(private val continuation: Continuation<GetRecommendSchemeResponse>): Callback<GetRecommendSchemeResponse> {

    /**
     * body() is non-null only for successful replies with content, so error statuses take the else
     * branch.
     */
    override fun onResponse(call: Call<GetRecommendSchemeResponse>, response: Response<GetRecommendSchemeResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                // Reading or parsing the error body may throw. The catch turns that into a
                // RuntimeException whose message has the cause's message appended.
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val result = GetRecommendSchemeResponse::class.java.newInstance()
                result.code = router.status
                result.msg = router.error
                continuation.resume(result)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetRecommendSchemeResponse>, t: Throwable) {
        try {
            val result = GetRecommendSchemeResponse::class.java.newInstance()
            result.code = -1
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            // Only reflection failures get a combined message with t as the cause. Any other
            // exception resumes with t itself, and the local exception is only printed.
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
