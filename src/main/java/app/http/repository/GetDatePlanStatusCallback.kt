/*
 * Turns Retrofit's callback for GetDatePlanStatusResponse into a resume of a suspended
 * continuation. A successful body goes straight through. An HTTP error is parsed as
 * RouterResponse, and its status and error are copied into a freshly built response. A network
 * failure becomes a response with code -1 and the throwable's message. The awaiting coroutine
 * therefore mostly gets a value to inspect rather than an exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDatePlanStatusResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDatePlanStatusCallback(val callback: Continuation<GetDatePlanStatusResponse>): Callback<GetDatePlanStatusResponse> {

    override fun onResponse(call: Call<GetDatePlanStatusResponse>, response: Response<GetDatePlanStatusResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            // A missing error body throws into the catch below, as does a parse or reflection
            // failure, so the continuation is still resumed, though with an exception.
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                val jsonObject = GetDatePlanStatusResponse::class.java.newInstance()
                jsonObject.code = errorBody.status
                jsonObject.msg = errorBody.error

                callback.resume(jsonObject)
            } catch (e: Exception) {
                // 未知异常
                e.printStackTrace()
                callback.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetDatePlanStatusResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = GetDatePlanStatusResponse::class.java.newInstance()
            jsonObject.code = -1
            jsonObject.msg = t.message.toString()

            callback.resume(jsonObject)
        } catch (e: Exception) {
            // 未知异常
            e.printStackTrace()
            // Reflection errors are wrapped with both messages and keep the transport error as the
            // cause; any other exception lets the original transport error through unchanged.
            when (e) {
                is InstantiationException, is IllegalAccessException -> {
                    callback.resumeWithException(Throwable("${t.message},${e.message}", t))
                }
                else -> {
                    callback.resumeWithException(t)
                }
            }
        }
    }

}
