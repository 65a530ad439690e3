/*
 * Resumes a ResultResponse continuation from Retrofit's two callbacks, turning each reply into a
 * ResultResponse whose code signals success or failure. HTTP error bodies are decoded as
 * RouterResponse and copied over. Network failures get code -1 and the throwable's message.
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

class ResultCallback13(
    private val continuation: Continuation<ResultResponse>
) : Callback<ResultResponse> {
    override fun onResponse(
        call: Call<ResultResponse>,
        response: Response<ResultResponse>
    ) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            try {
                val gson = GsonProvider.getGson()
                // string() consumes the OkHttp body, so this is the only read of it.
                val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val routerResponse = gson.fromJson(errorBody, RouterResponse::class.java)
                val finalResp = ResultResponse::class.java.newInstance()
                finalResp.code = routerResponse.status
                finalResp.msg = routerResponse.error
                continuation.resume(finalResp)
            } catch (e: Exception) {
                e.printStackTrace()
                // The message joins a fixed prefix with the caught error's message, such as a
                // missing body or malformed JSON.
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val data = ResultResponse::class.java.newInstance()
            data.code = -1
            data.msg = t.message.toString()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is InstantiationException || e is IllegalAccessException) {
                continuation.resumeWithException(Throwable("$t,$e", t))
            } else {
                // Rethrowing t unchanged keeps the original failure type for the caller.
                continuation.resumeWithException(t)
            }
        }
    }
}
