/*
 * Bridges Retrofit's callback for a ResultResponse call to a coroutine continuation. Successful
 * bodies resume the caller directly. HTTP error bodies are read as RouterResponse and copied into
 * a fresh ResultResponse. Transport failures resume with a ResultResponse of code -1. Failures
 * while reading, parsing or constructing resume the caller with an exception instead.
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

class ResultCallback3(private val continuation: Continuation<ResultResponse>) : Callback<ResultResponse> {

  override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
    val result = response.body()
    if (result != null) continuation.resume(result)
    else {
      //请求失败,解析错误body
      try {
        val errorResponse = GsonProvider.getGson()
            .fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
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
        // A null message from t ends up as the string "null".
        msg = t.message.toString()
        continuation.resume(this)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Only reflective construction failures get a combined message with t as cause; other
      // exceptions pass t unchanged into the continuation.
      if (e is InstantiationException || e is IllegalAccessException) {
        continuation.resumeWithException(Throwable("${t.message},${e.message}", t))
      } else {
        continuation.resumeWithException(t)
      }
    }
  }
}
