/*
 * Resumes a suspended coroutine with a ResultResponse from a Retrofit callback.
 * setUserWeeklyAllRead uses it. A successful body is passed through unchanged. An error body is
 * parsed as RouterResponse, and its status and error fill code and msg. A transport failure
 * becomes code -1 with the throwable's message. The coroutine gets an exception only when the
 * error body is absent or unreadable, or the response class cannot be created reflectively. A
 * caller should therefore check code, not catch exceptions, for most server and network errors.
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

class ResultCallback15(private val continuation: Continuation<ResultResponse>) : Callback<ResultResponse> {
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        response.body()?.let {
            continuation.resume(it)
        } ?: run {
            try {
                val gson = GsonProvider.getGson()
                // Throwing here sends a missing error body to the catch, which resumes with an
                // exception.
                val json = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val apiResponse = gson.fromJson(json, RouterResponse::class.java)
                val resultResponse : ResultResponse = ResultResponse::class.java.newInstance().apply {
                    code = apiResponse.status
                    msg = apiResponse.error
                }
                continuation.resume(resultResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val response: ResultResponse = ResultResponse::class.java.newInstance().apply {
                code = -1
                msg = t.message.toString()
            }
            continuation.resume(response)
        } catch (e: Exception) {
            e.printStackTrace()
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
