/*
 * Adapts Retrofit's asynchronous callback for the moisture statistic request so a suspended
 * coroutine can resume with a GetMoistureStatisticResponse. Success passes the parsed body
 * through. An HTTP error reads the error body as a RouterResponse and copies its status and error
 * into a fresh response's code and msg. A network failure yields code -1 with the throwable's
 * message. The caller receives an exception only when the error body is absent or unparsable, or
 * when the response cannot be created reflectively.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetMoistureStatisticResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMoistureStatisticCallback(
    private val continuation: Continuation<GetMoistureStatisticResponse>
) : Callback<GetMoistureStatisticResponse> {
    override fun onResponse(
        call: Call<GetMoistureStatisticResponse>,
        response: Response<GetMoistureStatisticResponse>
    ) {
        // For error statuses Retrofit leaves body() null, so the method goes on to parse errorBody
        // instead.
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
            return
        }
        try {
            val gson = GsonProvider.getGson()
            // A null error body throws 响应为空, which the catch rewraps as 未知异常,响应为空; malformed JSON
            // fails the same way with Gson's message.
            val errorResponse =
                gson.fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
            // Built by reflection, so the response class must keep a no-argument constructor.
            val getMoistureStatisticResponse =
                GetMoistureStatisticResponse::class.java.newInstance()
            getMoistureStatisticResponse.code = errorResponse.status
            getMoistureStatisticResponse.msg = errorResponse.error
            continuation.resume(getMoistureStatisticResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${exception.message}"))
        }
    }

    override fun onFailure(call: Call<GetMoistureStatisticResponse>, t: Throwable) {
        try {
            val getMoistureStatisticResponse =
                GetMoistureStatisticResponse::class.java.newInstance()
            getMoistureStatisticResponse.code = -1
            // A null throwable message becomes the string null.
            getMoistureStatisticResponse.msg = t.message.toString()
            continuation.resume(getMoistureStatisticResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Reflection failures resume with a Throwable that joins t and the reflection error
            // with a comma and keeps t as cause; any other exception resumes with the original t.
            when (exception) {
                is InstantiationException,
                is IllegalAccessException -> {
                    continuation.resumeWithException(
                        Throwable(
                            StringBuilder().append(t).append(',').append(exception).toString(),
                            t
                        )
                    )
                }
                else -> {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
