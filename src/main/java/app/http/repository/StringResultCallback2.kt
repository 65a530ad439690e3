/*
 * Delivers a StringResultResponse to a suspended coroutine from a Retrofit callback. Each callback
 * resumes the continuation. A body that parsed is passed through. Otherwise the error JSON is
 * decoded as RouterResponse and its status and error become code and msg. A failed call yields
 * code -1 with the failure message, so most problems arrive as values, not exceptions.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.RouterResponse
import com.belveza.box.http.response.StringResultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StringResultCallback2(private val continuation: Continuation<StringResultResponse>) :
        Callback<StringResultResponse> {

    /**
     * Resuming happens on whatever thread Retrofit uses for callbacks. The suspended caller
     * continues from there.
     */
    override fun onResponse(call: Call<StringResultResponse>,
                            response: Response<StringResultResponse>
    ) {
        // A null body means an error status or an empty successful reply. For the latter
        // errorBody() is null and the throw below is reached.
        val body: StringResultResponse? = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val result =
                        response.errorBody()
                // For example, an error body decoding to status 403 with some error text becomes
                // code 403 with that text as msg.
                val baseResponse = GsonProvider.getGson().fromJson(result?.string()
                        ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // newInstance needs an accessible no-argument constructor.
                val body = StringResultResponse::class.java.newInstance()
                body.code = baseResponse.status
                body.msg = baseResponse.error
                continuation.resume(body)
            } catch (e: Exception) {
                e.printStackTrace()
                // Decode and reflection errors both land here as a RuntimeException with a fixed
                // prefix before e.message.
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<StringResultResponse>, t: Throwable) {
        try {
            val body = StringResultResponse::class.java.newInstance()
            body.code = -1
            // A null message becomes "null".
            body.msg = t.message.toString()
            continuation.resume(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reflection failures merge both messages with t as cause. Others resume with t
            // unchanged.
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
