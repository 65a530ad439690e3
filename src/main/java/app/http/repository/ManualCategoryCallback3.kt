/*
 * Bridges Retrofit's asynchronous callback for the manual-category response into a suspended
 * coroutine, so the caller gets back a response object whatever happened. A present body passes
 * through untouched. A bodiless reply is rebuilt from the router error JSON. A transport failure
 * becomes a response with code -1. The continuation resumes with an exception only when none of
 * these can be built.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetManualCategoryResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManualCategoryCallback3(private val continuation: Continuation<GetManualCategoryResponse>): Callback<GetManualCategoryResponse> {

    /**
     * Retrofit gives a null body for non-2xx replies, and that sends control into the error-body
     * branch.
     */
    override fun onResponse(call: Call<GetManualCategoryResponse>, response: Response<GetManualCategoryResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                // Reflective creation needs a no-arg constructor, and any failure here lands in
                // the catch below.
                val result = GetManualCategoryResponse::class.java.newInstance()
                result.code = router.status
                result.msg = router.error
                continuation.resume(result)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetManualCategoryResponse>, t: Throwable) {
        try {
            val result = GetManualCategoryResponse::class.java.newInstance()
            // Code -1 marks a transport failure, so a caller that tests code == 0 treats it as an
            // error.
            result.code = -1
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            if(e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWithException(
                    Throwable(
                        "${t.message},${e.message}",
                        t
                    )
                )
            }else{
                continuation.resumeWithException(t)
            }
        }
    }

}
