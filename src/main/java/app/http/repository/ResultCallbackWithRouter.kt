/*
 * Resumes a waiting coroutine with a ResultResponse built from the router error format whenever
 * the server sends no usable body. A successful reply's body is handed over unchanged. An error
 * reply's body JSON is parsed as a RouterResponse and copied into code and msg. A network failure
 * yields code -1 and its message. Exceptions are resumed only if one of these responses cannot be
 * assembled.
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

class ResultCallbackWithRouter(private val continuation: Continuation<ResultResponse>): Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                // When errorBody() is null, the elvis throw is caught below, and the caller
                // receives a RuntimeException rather than a response.
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val result = ResultResponse::class.java.newInstance()
                result.code = router.status
                result.msg = router.error
                continuation.resume(result)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        try {
            // A fresh instance is built reflectively, which requires ResultResponse to have an
            // accessible no-arg constructor.
            val result = ResultResponse::class.java.newInstance()
            result.code = -1
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            if(e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWithException(
                    Throwable("${t.message},${e.message}",
                        t
                    )
                )
            }else{
                // Any exception other than the two reflection errors resumes with the original
                // failure t, and the local exception is only printed.
                continuation.resumeWithException(t)
            }
        }
    }

}
