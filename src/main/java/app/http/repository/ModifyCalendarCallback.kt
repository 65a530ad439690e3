/*
 * Feeds Retrofit's result for a calendar change back into the coroutine suspended in
 * modifyCalendar. A present body resumes it directly. A bodiless reply is rebuilt from the router
 * error JSON. A network failure becomes code -1 with the throwable's message. modifyCalendar then
 * maps code 0 to success and every other code to failure.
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

/**
 * Resumes a ResultResponse continuation, so callers read code and msg directly.
 */
class ModifyCalendarCallback(private val continuation: Continuation<ResultResponse>): Callback<ResultResponse> {

    /**
     * Each branch below ends in a resume call, and the suspended caller waits until one of them
     * runs.
     */
    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        val data = response.body()
        if (data != null) {
            continuation.resume(data)
        } else {
            // No body: build the response from the router's error payload
            try {
                val router = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                val result = ResultResponse::class.java.newInstance()
                // Example: an error body that parses to status 500 gives code 500. modifyCalendar
                // then reports a failure whose message contains "500::" followed by the error
                // text.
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
            val result = ResultResponse::class.java.newInstance()
            result.code = -1
            result.msg = t.message.toString()
            continuation.resume(result)
        }catch (e: Exception){
            e.printStackTrace()
            // newInstance throws these two when the class cannot be instantiated or its
            // constructor is inaccessible. The network failure t is kept as the cause.
            if(e is InstantiationException || e is IllegalAccessException){
                continuation.resumeWithException(
                    Throwable(
                        "${t.message},${e.message}",
                        t
                    )
                )
            }else{
                continuation.resumeWithException(t)
            }
        }
    }

}
