/*
 * Bridges a Retrofit callback to a suspended coroutine, so that every outcome resumes the stored
 * continuation and the caller only has to inspect code and msg. An error body is parsed into the
 * router error shape and copied into a freshly created response. A transport failure becomes code
 * -1.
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

internal class RecommendSchemeCallback4(private val continuation: Continuation<GetRecommendSchemeResponse>) :
    Callback<GetRecommendSchemeResponse> {

    override fun onResponse(
        call: Call<GetRecommendSchemeResponse>,
        response: Response<GetRecommendSchemeResponse>
    ) {
        val resultResponse = response.body()
        // Retrofit leaves the body null for unsuccessful responses, so the error body is read
        // instead; an empty error body or a parse error resumes with an exception rather than a
        // value.
        if (resultResponse == null) {
            try {
                val gson = GsonProvider.getGson()
                val routerResponse =
                    gson.fromJson(response.errorBody()?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                continuation.resume(GetRecommendSchemeResponse::class.java.newInstance().apply {
                    code = routerResponse.status; msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace(); continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        } else continuation.resume(resultResponse)
    }

    override fun onFailure(call: Call<GetRecommendSchemeResponse>, t: Throwable) {
        try {
            // Network or conversion failures resume with a value carrying code -1, so the
            // suspended caller receives a response instead of an exception.
            continuation.resume(GetRecommendSchemeResponse::class.java.newInstance().apply {
                code = -1; msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Only reflective creation errors are wrapped together with the original failure; any
            // other error rethrows the original throwable into the coroutine.
            if (e is InstantiationException || e is IllegalAccessException) continuation.resumeWithException(Throwable(
                "$t,$e", t)) else continuation.resumeWithException(t)
        }
    }
}
