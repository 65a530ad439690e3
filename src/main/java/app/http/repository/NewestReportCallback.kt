/*
 * Converts each Retrofit outcome for GetNewestReportResponse into a resumption of the waiting
 * coroutine. When a body is present it is passed on. When there is no body, the error JSON is
 * decoded as RouterResponse and its status and error fill code and msg of a reflectively created
 * response. When the call fails, code is set to -1 and msg to the failure message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetNewestReportResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NewestReportCallback(private val continuation: Continuation<GetNewestReportResponse>) :
    Callback<GetNewestReportResponse> {

    override fun onResponse(
        call: Call<GetNewestReportResponse>,
        response: Response<GetNewestReportResponse>
    ) {
        // A null body arrives for error statuses and for successful replies without content. With
        // no content, errorBody() is also null and the throw below fires.
        val body: GetNewestReportResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result = response.errorBody()
                // The error stream is consumed by string() and cannot be read twice.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                    ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // Reflection fails without an accessible no-argument constructor. That failure,
                // like bad JSON, is reported as a RuntimeException carrying e.message.
                val body = GetNewestReportResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetNewestReportResponse>, t: Throwable) {
        try {
            val body = GetNewestReportResponse::class.java.newInstance()
            body.code = -1
            // t.message.toString() yields "null" when the message is absent.
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors produce a Throwable combining both messages with t as cause. Other
            // exceptions resume with t itself.
            when (e) {
                is InstantiationException,
                is IllegalAccessException ->
                    continuation.resumeWithException(
                            Throwable("${t.message},${e.message}", t)
                    )
                else -> continuation.resumeWithException(t)
            }
        }
    }
}
