/*
 * Adapts Retrofit's callback for requests returning IntResultResponse into a coroutine
 * continuation. Each outcome is resumed exactly once. A parsed body is passed through unchanged.
 * An HTTP error is converted into a fresh IntResultResponse, whose code and msg come from the
 * RouterResponse in the error body. A transport failure becomes a response with code -1.
 * Exceptions reach the suspended caller only when that fallback response cannot be produced.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.IntResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ============================================================================
// IntResultCallback.kt — IntResultResponse 回调
// ============================================================================
internal class IntResultCallback(
    private val continuation: Continuation<IntResultResponse>
) : Callback<IntResultResponse> {

    override fun onResponse(
        call: Call<IntResultResponse>,
        response: Response<IntResultResponse>
    ) {
        val body = response.body()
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

            val responseResult = IntResultResponse::class.java.newInstance()
            val baseResponse: BaseResponse<*> = responseResult
            // The server's status becomes code: a status of 401 yields code 401, which any code ==
            // 0 check treats as failure.
            baseResponse.code = errorResponse.status
            baseResponse.msg = errorResponse.error
            
            continuation.resume(responseResult)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(
                RuntimeException("未知异常,${e.message}")
            )
        }
    }

    override fun onFailure(call: Call<IntResultResponse>, t: Throwable) {
        try {
            val responseResult = IntResultResponse::class.java.newInstance()
            responseResult.apply {
                code = -1
                // A throwable without a message yields the text null here.
                msg = t.message.toString()
            }
            continuation.resume(responseResult)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: IllegalAccessException) {
            // The original failure is attached as the cause, so its stack trace survives.
            e.printStackTrace()
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: Exception) {
            // Other exceptions are discarded, and the caller receives the network throwable
            // itself.
            e.printStackTrace()
            continuation.resumeWithException(t)
        }
    }
}
