/*
 * Bridges the Retrofit callback for the healthy-plan request to a suspended coroutine, so that
 * HTTP and network failures reach the caller as a GetHealthyPlanResponse carrying an error code
 * rather than as an exception. A parsed body is passed through unchanged. An HTTP error body is
 * parsed as a RouterResponse, and its status and error are copied into a reflectively built
 * response. A transport failure yields a response with code -1. Only when that fallback response
 * cannot be built is the continuation resumed with an exception, and each path resumes it exactly
 * once.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetHealthyPlanResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ============================================================================
// GetHealthyPlanCallback.kt — GetHealthyPlanResponse 回调
// ============================================================================
internal class GetHealthyPlanCallback(
    private val continuation: Continuation<GetHealthyPlanResponse>
) : Callback<GetHealthyPlanResponse> {

    override fun onResponse(
        call: Call<GetHealthyPlanResponse>,
        response: Response<GetHealthyPlanResponse>
    ) {
        val body = response.body()
        // body() is null for non-2xx replies, and also when a 2xx reply converted to nothing.
        if (body != null) {
            continuation.resume(body)
            return
        }

        try {
            val gson = GsonProvider.getGson()
            val errorBody = response.errorBody()
            // string() drains the error stream, so it can be read only once.
            val errorMessage = errorBody?.string()
            
            if (errorMessage == null) {
                throw RuntimeException("响应为空")
            }

            // An empty error body makes Gson return null, so the field reads below throw and land
            // in the catch.
            val errorResponse = gson.fromJson(
                errorMessage, 
                RouterResponse::class.java
            )

            val responseResult = GetHealthyPlanResponse::class.java.newInstance()
            val baseResponse: BaseResponse<*> = responseResult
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

    override fun onFailure(call: Call<GetHealthyPlanResponse>, t: Throwable) {
        try {
            val responseResult = GetHealthyPlanResponse::class.java.newInstance()
            responseResult.apply {
                code = -1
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
