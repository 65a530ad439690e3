/*
 * Makes the tea recommendation request awaitable by resuming a coroutine continuation from inside
 * Retrofit's Callback. A parsed body is passed on unchanged. An HTTP error body is read as a
 * RouterResponse, and its status and error become code and msg on a new GetTeaRecommendResponse. A
 * network failure produces code -1. Exceptions reach the suspended caller only when the error body
 * is missing or unparsable, or when reflection cannot create the response.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaRecommendResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTeaRecommendCallback(
    private val continuation: Continuation<GetTeaRecommendResponse>
) : Callback<GetTeaRecommendResponse> {
    override fun onResponse(
        call: Call<GetTeaRecommendResponse>,
        response: Response<GetTeaRecommendResponse>
    ) {
        // A null body means a non-success status, so the error body is consulted instead.
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
            return
        }
        try {
            val gson = GsonProvider.getGson()
            // Without an error body, the thrown 响应为空 becomes 未知异常,响应为空 in the catch.
            val errorResponse =
                gson.fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
            // Needs a no-argument constructor reachable by reflection.
            val getTeaRecommendResponse = GetTeaRecommendResponse::class.java.newInstance()
            getTeaRecommendResponse.code = errorResponse.status
            getTeaRecommendResponse.msg = errorResponse.error
            continuation.resume(getTeaRecommendResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${exception.message}"))
        }
    }

    override fun onFailure(call: Call<GetTeaRecommendResponse>, t: Throwable) {
        try {
            val getTeaRecommendResponse = GetTeaRecommendResponse::class.java.newInstance()
            getTeaRecommendResponse.code = -1
            // t.message.toString() turns a missing message into the text null.
            getTeaRecommendResponse.msg = t.message.toString()
            continuation.resume(getTeaRecommendResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The combined Throwable keeps t as its cause, so the original failure stays visible;
            // other exceptions resume with t directly.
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
