/*
 * Connects a Retrofit GetNoviceStatusResponse call to a suspended coroutine by resuming the stored
 * continuation from either callback. Successful bodies go through as they are. Error replies are
 * mapped from RouterResponse status and error into code and msg, and transport failures are
 * reported with code -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetNoviceStatusResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoviceStatusCallback(
    private val continuation: Continuation<GetNoviceStatusResponse>
) : Callback<GetNoviceStatusResponse> {
    override fun onResponse(
        call: Call<GetNoviceStatusResponse>,
        response: Response<GetNoviceStatusResponse>
    ) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            try {
                val gson = GsonProvider.getGson()
                val errorBody = response.errorBody()?.string() ?: throw RuntimeException("响应为空")
                val routerResponse = gson.fromJson(errorBody, RouterResponse::class.java)
                // newInstance needs a public no-argument constructor; otherwise it throws and the
                // catch resumes with an exception.
                val finalResp = GetNoviceStatusResponse::class.java.newInstance()
                finalResp.code = routerResponse.status
                finalResp.msg = routerResponse.error
                continuation.resume(finalResp)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetNoviceStatusResponse>, t: Throwable) {
        try {
            val data = GetNoviceStatusResponse::class.java.newInstance()
            data.code = -1
            // toString keeps msg non-null, so a failure without a message stores the string
            // "null".
            data.msg = t.message.toString()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only these two reflection errors are wrapped with the cause; others resume with t.
            if (e is InstantiationException || e is IllegalAccessException) {
                continuation.resumeWithException(Throwable("$t,$e", t))
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
