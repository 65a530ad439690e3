/*
 * Adapts Retrofit's callback for the healthy-care request to a coroutine continuation, resuming it
 * once per outcome. A successful body is passed through. An error body is reparsed as
 * RouterResponse and copied into a new response object. A transport failure becomes a response
 * with code -1. Exceptions reach the continuation when reading or parsing the error body fails, or
 * when the response object cannot be created.
 */
package app.http.repository

import com.belveza.box.http.response.GetHealthyCareResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HealthyCareCallback(private val continuation: Continuation<GetHealthyCareResponse>) :
    Callback<GetHealthyCareResponse> {
  
  override fun onResponse(call: Call<GetHealthyCareResponse>,
                          response: Response<GetHealthyCareResponse>) {
    // Retrofit leaves body() null for non-2xx replies, so the else branch covers HTTP errors.
    val result = response.body()
    if (result != null) {
      continuation.resume(result)
    } else {
      //请求失败,解析错误body
      try{
        val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
        val errorResponse = GsonProvider.getGson()
            .fromJson(errorBody, RouterResponse::class.java)
        // Reflection needs an accessible no-argument constructor. Copying status and error into
        // code and msg lets callers read server errors through the same fields as a success.
        GetHealthyCareResponse::class.java.newInstance().apply {
          code = errorResponse.status
          msg = errorResponse.error
          continuation.resume(this)
        }
        
      }catch (e:Exception){
        e.printStackTrace()
        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
      }
    }
  }
  
  override fun onFailure(call: Call<GetHealthyCareResponse>, t: Throwable) {
    try {
      GetHealthyCareResponse::class.java.newInstance().apply {
        // -1 marks a transport failure; a null throwable message is stored as the text "null".
        code = -1
        msg = t.message.toString()
        continuation.resume(this)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // A failed reflective construction keeps t as the cause, with both messages joined by a
      // comma; any other exception resumes with t itself.
      if (e is InstantiationException || e is IllegalAccessException) {
        continuation.resumeWithException(Throwable("${t.message},${e.message}", t))
      } else {
        continuation.resumeWithException(t)
      }
    }
  }
}
