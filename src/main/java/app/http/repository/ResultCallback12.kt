/*
 * Resumes a coroutine with a ResultResponse for each Retrofit outcome. deletePlanById, mqttTest
 * and setNoviceStatus all rely on it. Present bodies pass through. Error bodies are decoded as
 * RouterResponse and copied into code and msg. Failures become code -1. So callers branch on code,
 * and only unreadable error bodies or reflection errors surface as exceptions.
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

/**
 * Function: 通用结果响应回调 <br></br>
 *
 */
class ResultCallback12(private val continuation: Continuation<ResultResponse>) :
        Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>,
                            response: Response<ResultResponse>) {
        // Retrofit leaves body() null for non-2xx replies and for empty 2xx replies. In the empty
        // case errorBody() is also null.
        val body: ResultResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result = response.errorBody()
                // string() drains and closes the stream, so this is the only read.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // This needs an accessible no-argument constructor. Otherwise the catch resumes
                // with a RuntimeException carrying e.message.
                val body = ResultResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            val body = ResultResponse::class.java.newInstance()
            body.code = -1
            // A missing message is stored as the text "null".
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection errors join t's and e's messages and keep t as the cause. Any other
            // exception resumes with t.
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
