/*
 * Turns Retrofit's callback for the recommend-category call into a single resume of a waiting
 * coroutine. Success bodies go straight through. When there is no body, the error body is parsed
 * as a router reply and its status and error are copied into a fresh response. Network failures
 * resume with a code -1 response, and an exception is raised only when that response cannot be
 * built.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetRecommendCategoryResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendCategoryCallback(private val callback: Continuation<GetRecommendCategoryResponse>): Callback<GetRecommendCategoryResponse> {

    override fun onResponse(call: Call<GetRecommendCategoryResponse>, response: Response<GetRecommendCategoryResponse>) {
        // Null means nothing to resume with; the catch below has then already ended the
        // continuation with an exception.
        var r: GetRecommendCategoryResponse? = null
        response.body()?.let {
            r = it
        } ?: kotlin.run {
            // No body: carry the router's status and error from the error body
            try {
                // A missing error body throws inside the try, so it ends as the same wrapped
                // RuntimeException as a JSON parse failure.
                val routerResponse = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java)

                val haoYouQuanResponse = GetRecommendCategoryResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<GetRecommendCategoryResponse>, t: Throwable) {
        try {
            // Needs a usable no-argument constructor; t.message.toString() yields "null" for a
            // message-less throwable.
            val r = GetRecommendCategoryResponse::class.java.newInstance().apply {
                this.code = -1
                this.msg = t.message.toString()
            }

            callback.resume(r)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors get both messages joined, with t as cause; anything else resumes
            // with the original t.
            if(e is InstantiationException || e is IllegalAccessException) {
                callback.resumeWithException(Throwable("${t.message},${e.message}", t))
            } else {
                callback.resumeWithException(t)
            }
        }
    }
}
