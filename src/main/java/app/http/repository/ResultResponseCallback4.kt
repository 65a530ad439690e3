/*
 * Resumes a coroutine from a Retrofit ResultResponse callback, and is the callback logout
 * enqueues. A present body is passed straight through; an error body is decoded as RouterResponse
 * into a new ResultResponse; a network failure becomes code -1 with the throwable's message. So
 * callers such as logout branch on code, and see an exception only when decoding or reflection
 * fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultResponseCallback4(val continuation: Continuation<ResultResponse>) : Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val body = response.body()

        if (body != null) {
            continuation.resume(body)
        } else {
            // errorBody().string() consumes the body, so it is read only once here.
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val resultResponse = GsonProvider
                        .getGson()
                        .fromJson(errorBody.string(), RouterResponse::class.java)
                    // newInstance requires ResultResponse to have an accessible no-argument
                    // constructor, otherwise the catch below handles it.
                    ResultResponse::class.java.newInstance().apply {
                        code = resultResponse.status
                        msg = resultResponse.error
                    }.also {
                        continuation.resume(it)
                    }
                } else {
                    // Caught by the catch below, so an empty reply turns into a RuntimeException
                    // that keeps this message in its text.
                    throw RuntimeException("响应为空")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val exception = RuntimeException("未知异常," + e.message)
                continuation.resumeWithException(exception)
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            ResultResponse::class.java.newInstance().apply {
                code = -1
                // The message becomes the text "null" when t has no message.
                msg = t.message.toString()
            }.also {
                continuation.resume(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //处理异常
            if (e is java.lang.InstantiationException || e is java.lang.IllegalAccessException) {
                // Instantiation or access errors keep t as cause and join both descriptions in the
                // message.
                continuation.resumeWithException(Throwable("${t},${e}", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }

}
