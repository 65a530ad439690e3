/*
 * Resumes a suspended coroutine with the GetRecommendTeaResponse of one Retrofit call. A parsed
 * body passes through untouched. An HTTP error's JSON body is read as a RouterResponse whose
 * status and error become code and msg, and a transport failure becomes code -1. Only when that
 * error object cannot be built does the coroutine resume with an exception.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetRecommendTeaResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same contract as GetMessagesCallback for GetRecommendTeaResponse.
 */
class GetRecommendTeaCallback(
    @JvmField val continuation: Continuation<GetRecommendTeaResponse>
) : Callback<GetRecommendTeaResponse> {
    override fun onResponse(
        call: Call<GetRecommendTeaResponse>,
        response: Response<GetRecommendTeaResponse>
    ) {
        val responseBody = response.body()
        if (null != responseBody) {
            continuation.resume(responseBody)
        } else {
            // 未知异常
            try {
                val routerResponse = GsonProvider.getGson().fromJson(
                    response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                    RouterResponse::class.java
                )
                // newInstance needs a public no-argument constructor on GetRecommendTeaResponse;
                // without one the reflective call throws and the catch turns that into an
                // exception.
                continuation.resume(GetRecommendTeaResponse::class.java.newInstance().also {
                    it.code = routerResponse.status
                    it.msg = routerResponse.error
                })
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常," + e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetRecommendTeaResponse>, t: Throwable) {
        try {
            continuation.resume(GetRecommendTeaResponse::class.java.newInstance().also {
                it.code = -1
                it.msg = t.message.toString()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Only reflection errors are wrapped, joining both messages and keeping t as the
            // cause; any other exception resumes with the original t.
            when (e) {
                // 反射异常的时候可能会发生
                is IllegalAccessException,
                is InstantiationException -> continuation.resumeWithException(
                    Throwable("${t.message},${e.message}", t)
                )
                else -> continuation.resumeWithException(t)
            }
        }
    }
}
