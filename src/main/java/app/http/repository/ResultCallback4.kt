/*
 * Resumes a coroutine from Retrofit's callback for calls that produce a ResultResponse. The
 * outcome is normalised so the suspended caller almost always receives a ResultResponse. A parsed
 * body goes through unchanged. A non-2xx reply has its RouterResponse error body copied into code
 * and msg of a newly instantiated response. A network failure gets code -1 and the throwable's
 * message. Only failures while building that fallback, such as an unreadable error body or a
 * missing no-argument constructor, resume the continuation with an exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ============================================================================
// ResultCallback4.kt — ResultResponse 回调
// ============================================================================
internal class ResultCallback4(
    private val continuation: Continuation<ResultResponse>
) : Callback<ResultResponse> {

    override fun onResponse(
        call: Call<ResultResponse>,
        response: Response<ResultResponse>
    ) {
        val body = response.body()
        // Returning here keeps the error path from resuming the continuation a second time.
        if (body != null) {
            continuation.resume(body)
            return
        }

        try {
            val gson = GsonProvider.getGson()
            val errorBody = response.errorBody()
            val errorMessage = errorBody?.string()
            
            if (errorMessage == null) {
                throw RuntimeException("响应为空")
            }

            val errorResponse = gson.fromJson(
                errorMessage, 
                RouterResponse::class.java
            )

            val responseResult = ResultResponse::class.java.newInstance()
            // Viewing it as BaseResponse is what exposes the shared code and msg fields.
            val baseResponse: BaseResponse<*> = responseResult
            baseResponse.code = errorResponse.status
            baseResponse.msg = errorResponse.error
            
            continuation.resume(responseResult)
        } catch (e: Exception) {
            e.printStackTrace()
            // Parsing and reflection errors are reduced to their message, prefixed with the
            // unknown-error text.
            continuation.resumeWithException(
                RuntimeException("未知异常,${e.message}")
            )
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val responseResult = ResultResponse::class.java.newInstance()
            responseResult.apply {
                code = -1
                // A null throwable message turns into the text null.
                msg = t.message.toString()
            }
            continuation.resume(responseResult)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(t)
        }
    }
}
