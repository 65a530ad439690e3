/*
 * Turns a Retrofit call for GetCalendarListResponse into a coroutine result by resuming the
 * captured continuation from whichever callback fires. A parsed body is handed over unchanged. An
 * error body is parsed as RouterResponse and copied into a new response object. A transport
 * failure becomes a response with code -1, so callers mostly check code instead of catching.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetCalendarListResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The continuation must come from suspendCoroutine. Every branch resumes it with a value except
 * the catch blocks, which resume it with an exception.
 */
class CalendarListCallback(private val continuation: Continuation<GetCalendarListResponse>) :
        Callback<GetCalendarListResponse> {

    override fun onResponse(call: Call<GetCalendarListResponse>,
                            response: Response<GetCalendarListResponse>
    ) {
        // body() is null for non-2xx replies and for a 2xx reply with no content. In that second
        // case errorBody() is null as well, so the elvis throw below sends the coroutine an
        // exception.
        val body: GetCalendarListResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result = response.errorBody()
                // string() reads and closes the error stream, so it can be read only once.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // Reflection needs an accessible no-argument constructor. A failure here, or
                // malformed JSON, goes to the catch and reaches the caller as an exception.
                val body = GetCalendarListResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetCalendarListResponse>, t: Throwable) {
        try {
            val body = GetCalendarListResponse::class.java.newInstance()
            body.code = -1
            // A null message becomes the literal text "null".
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only reflection errors are merged with t's message, with t kept as the cause. Any
            // other exception resumes with t alone.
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
