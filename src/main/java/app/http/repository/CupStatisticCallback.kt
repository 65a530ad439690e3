/*
 * Turns the Retrofit callback for the cup-use statistic request into the result of a suspended
 * coroutine, using the Continuation passed in by the caller. A successful body goes straight
 * through. An HTTP error body is parsed as RouterResponse, and its status and error become code
 * and msg. A network failure becomes a response with code -1. The coroutine gets an exception only
 * if the error body is missing or cannot be parsed, or the response object cannot be created.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetCupUseStatisticResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CupStatisticCallback(private val continuation: Continuation<GetCupUseStatisticResponse>) : Callback<GetCupUseStatisticResponse> {

    override fun onResponse(call: Call<GetCupUseStatisticResponse>, response: Response<GetCupUseStatisticResponse>) {
        // Retrofit returns a body only for successful responses, so null here means an error
        // status or an empty body.
        response.body()?.let {
            continuation.resume(it)
        } ?: run {
            try {
                val gson = GsonProvider.getGson()
                // A missing error body throws here, and the catch below resumes the coroutine with
                // an exception so it is not left suspended.
                val json = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val apiResponse = gson.fromJson(json, RouterResponse::class.java)
                val cupStatisticResponse : GetCupUseStatisticResponse = GetCupUseStatisticResponse::class.java.newInstance().apply {
                    code = apiResponse.status
                    msg = apiResponse.error
                }
                continuation.resume(cupStatisticResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetCupUseStatisticResponse>, t: Throwable) {
        try {
            val response: GetCupUseStatisticResponse = GetCupUseStatisticResponse::class.java.newInstance().apply {
                code = -1
                // A null message becomes the text null, because toString is called on the nullable
                // value.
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
