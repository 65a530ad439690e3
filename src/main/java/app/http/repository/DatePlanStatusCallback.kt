/*
 * Adapts a Retrofit callback for GetDatePlanStatusResponse so that it resumes a suspended
 * coroutine with a response in every path it can build. A body is delivered as is. A server error
 * body is parsed into a RouterResponse, whose status and error fill a freshly created response. A
 * network failure is reported as code -1 with the throwable's message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDatePlanStatusResponse
import com.belveza.box.http.response.RouterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DatePlanStatusCallback(private val continuation: Continuation<GetDatePlanStatusResponse>): Callback<GetDatePlanStatusResponse> {
    override fun onResponse(
        call: Call<GetDatePlanStatusResponse>,
        response: Response<GetDatePlanStatusResponse>
    ) {
        response.body()?.let {
            continuation.resume(it)
        }?:let {
            try {
                // A null error body throws here, so the catch below ends the continuation with an
                // exception instead of a response.
                val errorBody = response.errorBody()?.string()?:throw RuntimeException("响应为空")
                val routerResponse: RouterResponse = GsonProvider.getGson().fromJson(errorBody, RouterResponse::class.java)
                // The reflective instance must have a public no-argument constructor; otherwise
                // this throws into the catch.
                continuation.resume(GetDatePlanStatusResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<GetDatePlanStatusResponse>, t: Throwable) {
        try {
            continuation.resume(GetDatePlanStatusResponse::class.java.newInstance().also {
                it.code = -1
                // A Throwable without a message produces the literal "null" as msg.
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // InstantiationException and IllegalAccessException from newInstance produce a
            // Throwable whose message joins t and e, with t as the cause. Anything else resumes
            // with t alone.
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
