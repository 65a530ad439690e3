/*
 * Wraps a continuation for GetTeaListResponse as a Retrofit Callback. A suspendCoroutine caller
 * gets a response object back from success, HTTP error and network failure alike. Error JSON is
 * read as RouterResponse and reduced to code and msg. Only failures while building the response
 * reach the caller as exceptions.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetTeaListResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeaListCallback(
    private val continuation: Continuation<GetTeaListResponse>
) : Callback<GetTeaListResponse> {
    override fun onResponse(
        call: Call<GetTeaListResponse>,
        response: Response<GetTeaListResponse>
    ) {
        // A non-null body is handed over as it is, including one whose own code reports an error.
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val routerResponse = gson.fromJson(errorBody, RouterResponse::class.java)
                //对于router服务的非200异常，在这个地方，只有code和msg两个有用信息
                val finalResp = GetTeaListResponse::class.java.newInstance()
                finalResp.code = routerResponse.status
                finalResp.msg = routerResponse.error
                continuation.resume(finalResp)
            } catch (e: Exception) {
                e.printStackTrace()
                // e.message may be null, which gives a message ending in "null".
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetTeaListResponse>, t: Throwable) {
        try {
            val data = GetTeaListResponse::class.java.newInstance()
            data.code = -1//客户端自己的异常码
            data.msg = t.message.toString()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is InstantiationException || e is IllegalAccessException) {
                // The failure t is kept as the cause, so its stack trace stays reachable.
                continuation.resumeWithException(Throwable("$t,$e", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
