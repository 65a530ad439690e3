/*
 * Turns the Retrofit callbacks of a manual-category request into a resumed
 * GetManualCategoryResponse continuation. A parsed body passes through unchanged, and an HTTP
 * error is rebuilt from its RouterResponse error JSON. A network failure becomes a synthetic
 * response with code -1, so the caller only branches on code.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetManualCategoryResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManualCategoryCallback4(
    private val continuation: Continuation<GetManualCategoryResponse>
) : Callback<GetManualCategoryResponse> {
    override fun onResponse(
        call: Call<GetManualCategoryResponse>,
        response: Response<GetManualCategoryResponse>
    ) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            try {
                val gson = GsonProvider.getGson()
                // An absent error body throws into the catch below, which resumes the coroutine
                // with a wrapped exception instead of a response.
                val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val routerResponse = gson.fromJson(errorBody, RouterResponse::class.java)
                val finalResp = GetManualCategoryResponse::class.java.newInstance()
                finalResp.code = routerResponse.status
                finalResp.msg = routerResponse.error
                continuation.resume(finalResp)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetManualCategoryResponse>, t: Throwable) {
        try {
            val data = GetManualCategoryResponse::class.java.newInstance()
            data.code = -1
            data.msg = t.message.toString()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors from newInstance keep the network failure as the cause and put
            // both texts in the message. Any other error rethrows the original failure.
            if (e is InstantiationException || e is IllegalAccessException) {
                continuation.resumeWithException(Throwable("$t,$e", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
