/*
 * Turns the Retrofit callback for the questionnaire history report into a coroutine resume. The
 * caller then receives a GetQuestionnaireHistoryReportResponse for success, for HTTP errors and
 * for network failures alike, and tells them apart by its code. On HTTP errors, the RouterResponse
 * decoded from the error body supplies the status and error text. On network failures, the code is
 * -1 and the throwable's message is used. The continuation is resumed with an exception only when
 * reading, parsing or constructing that fallback fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetQuestionnaireHistoryReportResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ============================================================================
// GetQuestionnaireHistoryReportCallback.kt — GetQuestionnaireHistoryReportResponse 回调
// ============================================================================
internal class GetQuestionnaireHistoryReportCallback(
    private val continuation: Continuation<GetQuestionnaireHistoryReportResponse>
) : Callback<GetQuestionnaireHistoryReportResponse> {

    override fun onResponse(
        call: Call<GetQuestionnaireHistoryReportResponse>,
        response: Response<GetQuestionnaireHistoryReportResponse>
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
            
            // A reply with neither body nor error body is treated as an unknown error.
            if (errorMessage == null) {
                throw RuntimeException("响应为空")
            }

            val errorResponse = gson.fromJson(
                errorMessage, 
                RouterResponse::class.java
            )

            // Class.newInstance needs an accessible no-argument constructor; if it is missing, the
            // exception is caught below.
            val responseResult = GetQuestionnaireHistoryReportResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<GetQuestionnaireHistoryReportResponse>, t: Throwable) {
        try {
            // A connection or timeout failure is reported as code -1, so a caller testing code ==
            // 0 sees it as a failed request.
            val responseResult = GetQuestionnaireHistoryReportResponse::class.java.newInstance()
            responseResult.apply {
                code = -1
                msg = t.message.toString()
            }
            continuation.resume(responseResult)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            // The reflection error's message is joined to the original failure, which is kept as
            // the cause.
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            continuation.resumeWithException(
                Throwable("${t.message},${e.message}", t)
            )
        } catch (e: Exception) {
            // Any other error, such as one thrown by the response constructor, is dropped in
            // favour of the original network throwable.
            e.printStackTrace()
            continuation.resumeWithException(t)
        }
    }
}
