/*
 * Bridges a Retrofit callback for GetCustomizeResponse onto a suspended coroutine, so every
 * outcome resumes the waiting continuation. A body from the server is passed through as it is. An
 * HTTP error body or a transport failure is turned into a new response object that carries code
 * and msg, so the caller can check code instead of catching. It resumes with an exception only
 * when reading or parsing the error body, or building that object, throws.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetCustomizeResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCustomizeCallback(val callback: Continuation<GetCustomizeResponse>): Callback<GetCustomizeResponse> {

    override fun onResponse(call: Call<GetCustomizeResponse>, response: Response<GetCustomizeResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // Reflective construction needs a public no-argument constructor on the response
                // type; if it fails, the catch below resumes with an exception instead.
                val jsonObject = GetCustomizeResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<GetCustomizeResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = GetCustomizeResponse::class.java.newInstance()
            // -1 is non-zero, so a caller that checks code == 0 treats a transport failure as a
            // failed request.
            jsonObject.code = -1
            jsonObject.msg = t.message.toString()

            callback.resume(jsonObject)
        } catch (e: Exception) {
            // 未知异常
            e.printStackTrace()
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
