/*
 * Bridges the Retrofit callback for uploading customize answers to a suspended coroutine. Success,
 * HTTP error and network failure all resume normally with an UploadCustomizeResponse: a successful
 * reply is passed through as is, and the error cases are synthesised with a code. For an HTTP
 * error, that code and message come from the error body parsed as a RouterResponse. For a network
 * failure, the code is -1. Exceptions are raised to the caller only when that synthetic response
 * cannot be created. uploadCustomize relies on this, since it only inspects the code.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.RouterResponse
import com.belveza.box.http.response.UploadCustomizeResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ============================================================================
// UploadCustomizeCallback.kt — UploadCustomizeResponse 回调
// ============================================================================
internal class UploadCustomizeCallback(
    private val continuation: Continuation<UploadCustomizeResponse>
) : Callback<UploadCustomizeResponse> {

    override fun onResponse(
        call: Call<UploadCustomizeResponse>,
        response: Response<UploadCustomizeResponse>
    ) {
        // A non-2xx reply, or a 2xx reply whose body converted to nothing, leaves this null.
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

            // If the error body is not valid JSON for RouterResponse, Gson throws and the catch
            // reports it as an unknown error.
            val errorResponse = gson.fromJson(
                errorMessage, 
                RouterResponse::class.java
            )

            val responseResult = UploadCustomizeResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<UploadCustomizeResponse>, t: Throwable) {
        try {
            // Reflection requires an accessible no-argument constructor; otherwise one of the
            // catches below runs.
            val responseResult = UploadCustomizeResponse::class.java.newInstance()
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
