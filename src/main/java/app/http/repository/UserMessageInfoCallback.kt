/*
 * Feeds the result of the user message info Retrofit call into a waiting coroutine. If a body is
 * present, the coroutine is resumed with it. If the body is absent, the status and error of the
 * error body's RouterResponse are copied onto a new GetUserMessageInfoResponse. If the call
 * failed, a new response gets code -1 and the throwable's message. Exceptions go to the coroutine
 * only if these steps throw.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetUserMessageInfoResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserMessageInfoCallback(private val continuation: Continuation<GetUserMessageInfoResponse>) :
    Callback<GetUserMessageInfoResponse> {
    override fun onResponse(call: Call<GetUserMessageInfoResponse>, response: Response<GetUserMessageInfoResponse>) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val routerResponse = gson.fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // newInstance needs an accessible no-argument constructor on the response class;
                // without one, the catch resumes with a RuntimeException that carries the cause's
                // message.
                val resultResponse = GetUserMessageInfoResponse::class.java.newInstance()
                resultResponse.code = routerResponse.status
                resultResponse.msg = routerResponse.error
                continuation.resume(resultResponse)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,"+e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetUserMessageInfoResponse>, t: Throwable) {
        try {
            val resultResponse = GetUserMessageInfoResponse::class.java.newInstance()
            resultResponse.code = -1
            resultResponse.msg = t.message.toString()
            continuation.resume(resultResponse)
        }catch (e: Exception){
            e.printStackTrace()
            when (e) {
                is InstantiationException,
                is IllegalAccessException->{
                    continuation.resumeWithException(Throwable("${t.message},$e", t))
                }
                else -> {
                    // Apart from reflection errors, the original failure t is delivered to the
                    // coroutine unchanged.
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
