/*
 * Converts Retrofit's callback for GetDeviceStatusResponse into the result of a suspended
 * coroutine, and resumes the continuation once per callback. A successful body is handed on
 * untouched. An error reply has its body decoded as a RouterResponse and copied into a newly built
 * response. A call that failed outright is reported as code -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDeviceStatusResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DeviceStatusCallback(private val continuation: Continuation<GetDeviceStatusResponse>): Callback<GetDeviceStatusResponse> {
    override fun onResponse(call: Call<GetDeviceStatusResponse>, response: Response<GetDeviceStatusResponse>) {
        response.body()?.let {
            continuation.resume(it)
        }?:let {
            try {
                // Reading the error body or decoding it with Gson can throw. The catch maps any
                // such exception, and this empty case, to resumeWithException.
                val errorBody = response.errorBody()?.string()?:throw RuntimeException("响应为空")
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(errorBody, RouterResponse::class.java)
                // The status from the router error becomes code and the error text becomes msg, so
                // callers test code the same way as for normal bodies.
                continuation.resume(GetDeviceStatusResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<GetDeviceStatusResponse>, t: Throwable) {
        try {
            continuation.resume(GetDeviceStatusResponse::class.java.newInstance().also {
                it.code = -1
                // Calling toString on a null message stores the text "null".
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // A Throwable joining both messages is used only for the two reflection exceptions
            // that newInstance can raise. Otherwise the original failure t is resumed.
            when(e){
                is InstantiationException,
                is IllegalAccessException->{
                    continuation.resumeWithException(Throwable("$t,${e}", t))
                }
                else->{
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
