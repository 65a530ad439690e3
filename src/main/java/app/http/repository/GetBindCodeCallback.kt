/*
 * Turns Retrofit's callback for the bind-code request into the resumption of a suspended
 * coroutine. The continuation is resumed with one of three things. It gets the parsed body when
 * there is one. Otherwise it gets a GetBindCodeResponse built from the RouterResponse error body,
 * with status copied to code and error copied to msg. On a transport failure it gets a response
 * with code -1. The caller receives exceptions only when parsing the error body or creating the
 * response by reflection fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetBindCodeResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBindCodeCallback(
    private val continuation: Continuation<GetBindCodeResponse>
) : Callback<GetBindCodeResponse> {
    override fun onResponse(
        call: Call<GetBindCodeResponse>,
        response: Response<GetBindCodeResponse>
    ) {
        // body() is non-null only for a successful HTTP response that parsed.
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
            return
        }
        try {
            val gson = GsonProvider.getGson()
            // With no error body, the elvis throw is caught below and reported as 未知异常,响应为空.
            val errorResponse =
                gson.fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
            // Class.newInstance needs a no-argument constructor, so callers can read the result
            // through code and msg as usual.
            val getBindCodeResponse = GetBindCodeResponse::class.java.newInstance()
            getBindCodeResponse.code = errorResponse.status
            getBindCodeResponse.msg = errorResponse.error
            continuation.resume(getBindCodeResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常,${exception.message}"))
        }
    }

    override fun onFailure(call: Call<GetBindCodeResponse>, t: Throwable) {
        try {
            val getBindCodeResponse = GetBindCodeResponse::class.java.newInstance()
            getBindCodeResponse.code = -1
            // message may be null, in which case msg becomes the text null.
            getBindCodeResponse.msg = t.message.toString()
            continuation.resume(getBindCodeResponse)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // When reflection fails, the new Throwable carries both texts, joined by a comma, with
            // t as its cause.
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
