/*
 * Continuation adapter for ResultResponse calls, used by setUserWeeklyReadCoroutine to await its
 * request. A delivered body resumes the coroutine directly. An error reply or a network failure is
 * turned into a ResultResponse carrying code and msg. Failures while building that replacement
 * resume the coroutine with an exception, which then propagates out of the caller.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback16(val callback: Continuation<ResultResponse>): Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                val jsonObject = ResultResponse::class.java.newInstance()
                // RouterResponse uses status and error; copying them keeps the same code and msg
                // contract as a normal body.
                jsonObject.code = errorBody.status
                jsonObject.msg = errorBody.error

                callback.resume(jsonObject)
            } catch (e: Exception) {
                // 未知异常
                e.printStackTrace()
                callback.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = ResultResponse::class.java.newInstance()
            jsonObject.code = -1
            jsonObject.msg = t.message.toString()

            callback.resume(jsonObject)
        } catch (e: Exception) {
            // 未知异常
            e.printStackTrace()
            // When reflection fails, the thrown Throwable joins the transport message and the
            // reflection message, separated by a comma, and keeps t as its cause.
            when (e) {
                is InstantiationException, is IllegalAccessException -> {
                    callback.resumeWithException(Throwable("${t.message},${e.message}", t))
                }
                else -> {
                    callback.resumeWithException(t)
                }
            }
        }
    }

}
