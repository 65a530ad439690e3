/*
 * Resumes a suspended ResultResponse request from Retrofit's callback, one resume per outcome. The
 * body is returned as is when present. Otherwise the error body is deserialized to RouterResponse
 * with the shared Gson instance, and its status and error become code and msg of a new
 * ResultResponse. Network failures produce code -1. Failures while handling either path resume the
 * caller with an exception.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultResponseCallback(private val continuation: Continuation<ResultResponse>) :
    Callback<ResultResponse> {
  
  override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
    // A null body here means Retrofit saw a non-2xx status.
    val result = response.body()
    if (result != null) {
      continuation.resume(result)
    }else{
      //请求失败,解析错误body
      try {
        val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
        val errorResponse = GsonProvider.getGson()
            .fromJson(errorBody, RouterResponse::class.java)
        // Built reflectively, so ResultResponse must keep a reachable no-argument constructor.
        ResultResponse::class.java.newInstance().apply {
          code = errorResponse.status
          msg = errorResponse.error
          continuation.resume(this)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
      }
    }
  }
  
  override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
    try {
      ResultResponse::class.java.newInstance().apply {
        code = -1
        msg = t.message.toString()
        continuation.resume(this)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Combined message example: a t message "timeout" and an e message "x" give "timeout,x",
      // with t kept as cause.
      if (e is InstantiationException || e is IllegalAccessException) {
        continuation.resumeWithException(Throwable("${t.message},${e.message}", t))
      } else {
        continuation.resumeWithException(t)
      }
    }
  }
}
