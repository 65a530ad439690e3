/*
 * Turns each Retrofit outcome of the manual-category request into a resume of the suspended
 * caller's continuation. A 2xx body passes through unchanged. An HTTP error body is decoded into
 * RouterResponse fields and copied into a GetManualCategoryResponse. A network failure yields one
 * with code -1, so callers mostly test code rather than catch. Exceptions are delivered instead
 * when the error body is missing or unparsable, or when the response class cannot be built
 * reflectively.
 */
package app.http.repository

import com.belveza.box.http.response.GetManualCategoryResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManualCategoryCallback2(private val continuation: Continuation<GetManualCategoryResponse>) :
    Callback<GetManualCategoryResponse> {
  
  override fun onResponse(call: Call<GetManualCategoryResponse>,
                          response: Response<GetManualCategoryResponse>) {
    val result = response.body()
    if (result != null) {
      continuation.resume(result)
    } else {
      //请求失败,解析错误body
      try {
        // A missing error body throws here, so the catch below reports it through
        // resumeWithException instead of leaving the continuation unresumed.
        val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
        val errorResponse = GsonProvider.getGson()
            .fromJson(errorBody, RouterResponse::class.java)
        // newInstance needs an accessible no-argument constructor; status and error map onto code
        // and msg.
        GetManualCategoryResponse::class.java.newInstance().apply {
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
  
  override fun onFailure(call: Call<GetManualCategoryResponse>, t: Throwable) {
    try {
      GetManualCategoryResponse::class.java.newInstance().apply {
        code = -1
        // toString turns a null message into "null" instead of leaving msg null.
        msg = t.message.toString()
        continuation.resume(this)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Construction errors wrap t with both messages; for example, "timeout" and "x" give
      // "timeout,x".
      if (e is InstantiationException || e is IllegalAccessException) {
        continuation.resumeWithException(Throwable("${t.message},${e.message}", t))
      } else {
        continuation.resumeWithException(t)
      }
    }
  }
}
