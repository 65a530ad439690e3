/*
 * Hands the Retrofit callback for the tea category info request to a suspended coroutine. A
 * successful body resumes the coroutine directly. An error body is parsed as RouterResponse, and
 * its status and error are copied into code and msg. A network failure is reported with code -1.
 * Only a missing or unparsable error body, or a failed reflective construction, resumes the
 * coroutine with an exception. Callers must therefore treat a nonzero code as the usual error
 * signal.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaCategoryInfoResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeaCategoryCallback2(private val continuation: Continuation<GetTeaCategoryInfoResponse>) : Callback<GetTeaCategoryInfoResponse> {
    override fun onResponse(call: Call<GetTeaCategoryInfoResponse>, response: Response<GetTeaCategoryInfoResponse>) {
        response.body()?.let {
            continuation.resume(it)
        } ?: run {
            try {
                val gson = GsonProvider.getGson()
                // Without an error body there is nothing to map, so this throws into the catch
                // below.
                val json = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val apiResponse = gson.fromJson(json, RouterResponse::class.java)
                // newInstance needs a no-arg constructor, and only code and msg are filled.
                val teaCategoryInfoResponse : GetTeaCategoryInfoResponse = GetTeaCategoryInfoResponse::class.java.newInstance().apply {
                    code = apiResponse.status
                    msg = apiResponse.error
                }
                continuation.resume(teaCategoryInfoResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaCategoryInfoResponse>, t: Throwable) {
        try {
            val response: GetTeaCategoryInfoResponse = GetTeaCategoryInfoResponse::class.java.newInstance().apply {
                code = -1
                msg = t.message.toString()
            }
            continuation.resume(response)
        } catch (e: Exception) {
            e.printStackTrace()
            // A construction failure wraps t as cause. Any other exception resumes with t itself.
            when(e) {
                is InstantiationException, is IllegalAccessException ->  {
                    continuation.resumeWithException(Throwable("${t.message}," + e, t))
                }
                else ->  {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
