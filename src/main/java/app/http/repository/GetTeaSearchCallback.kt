/*
 * Callback that hands the result of a GetTeaSearchResponse request to the coroutine waiting on it.
 * HTTP errors and network failures are not thrown; they are returned as a response whose code and
 * msg describe the problem. Exceptions are used only when that substitute response cannot be
 * produced.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaSearchResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTeaSearchCallback(val callback: Continuation<GetTeaSearchResponse>): Callback<GetTeaSearchResponse> {

    /**
     * A non-null body means Retrofit decoded a successful reply, and no error mapping is needed.
     */
    override fun onResponse(call: Call<GetTeaSearchResponse>, response: Response<GetTeaSearchResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                val jsonObject = GetTeaSearchResponse::class.java.newInstance()
                jsonObject.code = errorBody.status
                jsonObject.msg = errorBody.error

                callback.resume(jsonObject)
            } catch (e: Exception) {
                // 未知异常
                e.printStackTrace()
                // Any exception in the error path, including a missing or unparsable error body,
                // ends here with its message prefixed.
                callback.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaSearchResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = GetTeaSearchResponse::class.java.newInstance()
            // A code of -1 stands for no server reply. t.message is turned into text even when
            // null, giving "null".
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
