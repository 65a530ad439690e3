/*
 * Adapts a Retrofit callback for the moisture statistic call to a waiting coroutine, resuming it
 * once for each outcome. A body passes through as is. An error body or an onFailure call becomes a
 * reflectively built response with code and msg. An exception is used only if that building fails.
 */
package app.http.repository

import app.util3.GsonProvider

import com.belveza.box.http.response.GetMoistureStatisticResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoistureStatisticCallback(private val continuation: Continuation<GetMoistureStatisticResponse>) : Callback<GetMoistureStatisticResponse> {

    override fun onResponse(call: Call<GetMoistureStatisticResponse>,
                            response: Response<GetMoistureStatisticResponse>) {

        // 成功回调
        response.body()?.let {
            continuation.resume(it)
            // Without this return, the body case would also reach the error path and resume twice.
            return
        }

        // 解析errorBody，构造失败的result
        try {
            val jsonText = GsonProvider.getGson()
            val errorResponse = jsonText.fromJson(response.errorBody()?.string()
                    ?: throw RuntimeException("响应为空"), RouterResponse::class.java)

            // 必须有无参构造方法才能成功执行
            val instance = GetMoistureStatisticResponse::class.java.newInstance()
            // Server status and error text become code and msg, so callers check HTTP errors the
            // same way as server codes.
            instance.code = errorResponse.status
            instance.msg = errorResponse.error

            continuation.resume(instance)

        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(RuntimeException("未知异常," + e.message))
        }
    }

    override fun onFailure(call: Call<GetMoistureStatisticResponse>, t: Throwable) {

        // 网络异常，直接构造一个失败的result
        try {
            // 必须有无参构造方法才能成功执行
            val instance = GetMoistureStatisticResponse::class.java.newInstance()
            // -1 is the code callers see for any onFailure outcome.
            instance.code = -1
            instance.msg = t.message.toString()

            continuation.resume(instance)
        } catch (e: Exception) {
            e.printStackTrace()

            when (e) {
                is IllegalAccessException,
                is InstantiationException -> {
                    // The network failure stays the cause, so its own stack trace is kept.
                    continuation.resumeWithException(Throwable(t.toString() + "," + e, t))
                }
                else -> continuation.resumeWithException(t)
            }
        }
    }
}
