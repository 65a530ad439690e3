/*
 * Lets a caller await a getBellsResponse by resuming a stored coroutine continuation from
 * Retrofit's callback. A parsed body is passed through as it is. An error body is rebuilt into a
 * response whose code and msg come from RouterResponse status and error. A transport failure
 * becomes a response with code -1. The caller sees an exception only when the error body cannot be
 * read or parsed, or when the response class cannot be created.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.getBellsResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBellsCallback(
    private val continuation: Continuation<getBellsResponse>
) : Callback<getBellsResponse> {
    override fun onResponse(
        call: Call<getBellsResponse>,
        response: Response<getBellsResponse>
    ) {
        // Retrofit gives a null body for non-success HTTP statuses, so those continue to the
        // error-body path.
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
            return
        }
        try {
            val gson = GsonProvider.getGson()
            // A missing error body throws 响应为空 here, and the catch below reports it as 未知异常,响应为空.
            val errorResponse =
                gson.fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
            // Reflection needs an accessible no-argument constructor; any failure lands in the
            // catch below.
            val bellsResponse = getBellsResponse::class.java.newInstance()
            bellsResponse.code = errorResponse.status
            bellsResponse.msg = errorResponse.error
            continuation.resume(bellsResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${exception.message}"))
        }
    }

    override fun onFailure(call: Call<getBellsResponse>, t: Throwable) {
        try {
            val bellsResponse = getBellsResponse::class.java.newInstance()
            bellsResponse.code = -1
            // A throwable without a message stores the text null.
            bellsResponse.msg = t.message.toString()
            continuation.resume(bellsResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Reflection errors resume with a combined message and keep t as the cause; any other
            // exception resumes with t itself.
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
