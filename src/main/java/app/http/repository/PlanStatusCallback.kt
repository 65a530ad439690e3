/*
 * Turns the outcome of a Retrofit call typed as GetPlanByStatusResponse into a resumption of a
 * suspended coroutine. savePlan in this package uses it and treats any code other than 0 as a
 * failed save, including the -1 set here on transport failure. Error responses are rebuilt from
 * the RouterResponse in the error body. Only failures while building a fallback response resume
 * the caller with an exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetPlanByStatusResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PlanStatusCallback(
    private val continuation: Continuation<GetPlanByStatusResponse>
) : Callback<GetPlanByStatusResponse> {

    override fun onResponse(
        call: Call<GetPlanByStatusResponse>,
        response: Response<GetPlanByStatusResponse>
    ) {
        val body = response.body()
        if (null != body) {
            continuation.resume(body)
        } else {
            // No body: map the router error from the error body onto an empty response
            try {
                val errorOut = GsonProvider.getGson()
                    .fromJson(
                        response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                        RouterResponse::class.java
                    )
                val targetInstance = GetPlanByStatusResponse::class.java.newInstance()
                // The router error's status and error are copied into code and msg, the fields
                // callers test.
                targetInstance.code = errorOut.status
                targetInstance.msg = errorOut.error
                continuation.resume(targetInstance)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetPlanByStatusResponse>, t: Throwable) {
        try {
            val targetInstance = GetPlanByStatusResponse::class.java.newInstance()
            targetInstance.code = -1
            // A null exception message becomes the text "null" here.
            targetInstance.msg = t.message.toString()
            continuation.resume(targetInstance)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only reflection failures get a combined Throwable naming both errors, with t as
            // cause; anything else resumes with the original failure.
            if (e is InstantiationException || e is IllegalAccessException) {
                continuation.resumeWithException(
                    Throwable("$t,$e", t)
                )
            } else {
                continuation.resumeWithException(t)
            }
        }
    }
}
