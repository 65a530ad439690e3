/*
 * Passes the Retrofit callback for the plan-by-id request on to a suspended coroutine through its
 * Continuation. A successful body resumes the coroutine as it is. An error body is read as
 * RouterResponse, and status and error are copied into a GetPlanByIdResponse created through its
 * no-arg constructor. A network failure gives code -1 and the throwable's message. The caller
 * checks code to tell these cases apart. Exceptions reach the coroutine only when the error body
 * is missing or unparsable, or the response type cannot be created.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetPlanByIdResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanByIdCallback(private val continuation: Continuation<GetPlanByIdResponse>) : Callback<GetPlanByIdResponse> {
    override fun onResponse(call: Call<GetPlanByIdResponse>, response: Response<GetPlanByIdResponse>) {
        response.body()?.let {
            continuation.resume(it)
        } ?: run {
            try {
                val gson = GsonProvider.getGson()
                val json = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val apiResponse = gson.fromJson(json, RouterResponse::class.java)
                // Only code and msg are set, so every other field keeps the default from the
                // no-arg constructor.
                val planByIdResponse : GetPlanByIdResponse = GetPlanByIdResponse::class.java.newInstance().apply {
                    code = apiResponse.status
                    msg = apiResponse.error
                }
                continuation.resume(planByIdResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }
    override fun onFailure(call: Call<GetPlanByIdResponse>, t: Throwable) {
        try {
            val response: GetPlanByIdResponse = GetPlanByIdResponse::class.java.newInstance().apply {
                code = -1
                msg = t.message.toString()
            }
            continuation.resume(response)
        } catch (e: Exception) {
            e.printStackTrace()
            // newInstance throws InstantiationException or IllegalAccessException when no
            // accessible no-arg constructor exists. The network failure t is kept as the cause.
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
