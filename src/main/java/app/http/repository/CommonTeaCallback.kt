/*
 * Adapts a Retrofit call returning GetCommonTeaResponse so that a suspended coroutine receives a
 * response object in most outcomes. Successful bodies pass straight through. Error replies are
 * rebuilt from RouterResponse status and error. Network failures are folded into code -1 with the
 * throwable's message. Exceptions reach the caller only when the error body is missing or
 * unparsable, or when the response class cannot be created.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetCommonTeaResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Function: 获取常用茶饮数据回调 <br></br>
 *
 */
class CommonTeaCallback(private val continuation: Continuation<GetCommonTeaResponse>) :
        Callback<GetCommonTeaResponse> {

    /**
     * A null body covers both non-2xx replies and empty 2xx replies.
     */
    override fun onResponse(call: Call<GetCommonTeaResponse>, response: Response<GetCommonTeaResponse>
    ) {
        val body: GetCommonTeaResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result =
                        response.errorBody()
                // For example, an error body that parses to status 500 with some error text
                // resumes the caller with code 500 and that text as msg.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // newInstance needs a public no-argument constructor, or it throws into the catch
                // below.
                val body = GetCommonTeaResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetCommonTeaResponse>, t: Throwable) {
        try {
            val body = GetCommonTeaResponse::class.java.newInstance()
            body.code = -1
            // If t has no message, msg is the string "null".
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // On a reflection failure the two messages are joined as "tMessage,eMessage".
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
