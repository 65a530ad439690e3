/*
 * Feeds the result of a tea-detail Retrofit call into a waiting coroutine as a
 * GetTeaDetailResponse. onResponse passes through a parsed body or builds a response from the
 * router's error JSON. onFailure builds one with code -1 from the exception, and falls back to
 * resumeWithException only when that construction fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaDetailResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeaDetailCallback(
    private val continuation: Continuation<GetTeaDetailResponse>
) : Callback<GetTeaDetailResponse> {
    override fun onResponse(
        call: Call<GetTeaDetailResponse>,
        response: Response<GetTeaDetailResponse>
    ) {
        val data = response.body()
        // Retrofit leaves the body null for non-2xx replies and bodiless ones, and both take the
        // error-body branch.
        if (data != null) {
            continuation.resume(data)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val routerResponse = gson.fromJson(errorBody, RouterResponse::class.java)
                val finalResp = GetTeaDetailResponse::class.java.newInstance()
                // Only status and error are copied; nothing else from the error JSON reaches the
                // caller.
                finalResp.code = routerResponse.status
                finalResp.msg = routerResponse.error
                continuation.resume(finalResp)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaDetailResponse>, t: Throwable) {
        try {
            val data = GetTeaDetailResponse::class.java.newInstance()
            data.code = -1
            data.msg = t.message.toString()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is InstantiationException || e is IllegalAccessException) {
                continuation.resumeWithException(Throwable("$t,$e", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
