/*
 * Hands the outcome of a Retrofit request for GetTeaCategoryInfoResponse to a suspended coroutine.
 * A parsed body is resumed as is. A reply without a body is rebuilt from the RouterResponse
 * decoded from the error stream, copying status into code and error into msg. A network or
 * conversion failure becomes a response with code -1. The continuation is resumed with an
 * exception only when these steps themselves fail.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaCategoryInfoResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Function: 获取茶饮类目详情数据回调 <br></br>
 *
 */
class TeaCategoryInfoCallback(private val continuation: Continuation<GetTeaCategoryInfoResponse>) :
        Callback<GetTeaCategoryInfoResponse> {

    override fun onResponse(call: Call<GetTeaCategoryInfoResponse>,
                            response: Response<GetTeaCategoryInfoResponse>
    ) {
        // body() is null both for non-2xx statuses and for 2xx replies with no content. The second
        // case has no errorBody() either.
        val body: GetTeaCategoryInfoResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result =
                        response.errorBody()
                // The error stream can be read once. string() consumes and closes it.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // Without an accessible no-argument constructor this throws, and the catch resumes
                // the coroutine with a RuntimeException built from e.message.
                val body = GetTeaCategoryInfoResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaCategoryInfoResponse>, t: Throwable) {
        try {
            val body = GetTeaCategoryInfoResponse::class.java.newInstance()
            body.code = -1
            // When t has no message, msg holds the text "null".
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only InstantiationException and IllegalAccessException produce a combined Throwable,
            // with messages joined by a comma and t as cause. Everything else resumes with t.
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
