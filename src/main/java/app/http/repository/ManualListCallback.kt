/*
 * Hands the result of a manual-list request back to a waiting coroutine. A body from a successful
 * reply is passed on as it is. Without a body, the error JSON is read as a RouterResponse, and its
 * status and error become code and msg. A network failure yields code -1 with the throwable's
 * message. Exceptions reach the coroutine only when none of these responses can be built.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetManualListResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManualListCallback(private val continuation: Continuation<GetManualListResponse>): Callback<GetManualListResponse> {

    override fun onResponse(call: Call<GetManualListResponse>, response: Response<GetManualListResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                // A missing error body throws inside the try. It therefore ends as the wrapped
                // exception below instead of escaping to Retrofit.
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val result = GetManualListResponse::class.java.newInstance()
                result.code = router.status
                result.msg = router.error
                continuation.resume(result)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetManualListResponse>, t: Throwable) {
        try {
            val result = GetManualListResponse::class.java.newInstance()
            result.code = -1
            // A null message becomes the text "null" here, because toString() is called on a
            // nullable String.
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            if(e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWithException(
                    Throwable("${t.message},${e.message}",
                        t
                    )
                )
            }else{
                continuation.resumeWithException(t)
            }
        }
    }

}
