/*
 * Adapts a Retrofit Callback for GetDeviceListResponse to a coroutine continuation. It maps HTTP
 * errors and network failures into the same response type, with code and msg filled in, so one
 * code check covers all cases. Only failures while building that substitute response surface as
 * exceptions.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDeviceListResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDeviceListCallback(val callback: Continuation<GetDeviceListResponse>): Callback<GetDeviceListResponse> {

    /**
     * Retrofit gives a non-null body only for a successful reply, so the else branch handles HTTP
     * errors, or a success with no body, by reading errorBody.
     */
    override fun onResponse(call: Call<GetDeviceListResponse>, response: Response<GetDeviceListResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                val jsonObject = GetDeviceListResponse::class.java.newInstance()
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

    override fun onFailure(call: Call<GetDeviceListResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = GetDeviceListResponse::class.java.newInstance()
            // t.message may be null; toString() on it yields the text "null" rather than throwing,
            // so msg is never null here.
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
