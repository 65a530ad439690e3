/*
 * Feeds the outcome of the user schedule request back into the suspended coroutine that enqueued
 * it. Present bodies resume the caller as they are. Error bodies are decoded as RouterResponse and
 * passed on in a new GetUserScheduleResponse carrying its status and error. Transport failures
 * resume with code -1 and the throwable's message. The caller resumes with an exception when the
 * error body is empty or cannot be decoded, or when the response type cannot be instantiated.
 */
package app.http.repository

import com.belveza.box.http.response.GetUserScheduleResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserScheduleCallback(private val continuation: Continuation<GetUserScheduleResponse>) :
    Callback<GetUserScheduleResponse> {
  
  override fun onResponse(call: Call<GetUserScheduleResponse>,
                          response: Response<GetUserScheduleResponse>) {
    val result = response.body()
    if (result != null) {
      continuation.resume(result)
    } else {
      //请求失败,解析错误body
      try {
        val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
        // let hands the parsed RouterResponse in as it, so its status and error feed code and msg
        // of the reflectively built response.
        GsonProvider.getGson()
            .fromJson(errorBody, RouterResponse::class.java)
            .let {
              GetUserScheduleResponse::class.java.newInstance().apply {
                code = it.status
                msg = it.error
                continuation.resume(this)
              }
            }
        
      } catch (e: Exception) {
        e.printStackTrace()
        // Wrapping in a RuntimeException prefixes the original message, so an empty error body
        // surfaces as that prefix followed by "响应为空".
        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
      }
    }
  }
  
  override fun onFailure(call: Call<GetUserScheduleResponse>, t: Throwable) {
    try {
      // Requires an accessible no-argument constructor; otherwise the catch below handles
      // InstantiationException or IllegalAccessException.
      GetUserScheduleResponse::class.java.newInstance().apply {
        code = -1
        msg = t.message.toString()
        continuation.resume(this)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Those two reflection errors keep t as cause with both messages joined; anything else
      // resumes with t directly.
      if (e is InstantiationException || e is IllegalAccessException) {
        continuation.resumeWithException(Throwable("${t.message},${e.message}", t))
      } else {
        continuation.resumeWithException(t)
      }
    }
  }
}
