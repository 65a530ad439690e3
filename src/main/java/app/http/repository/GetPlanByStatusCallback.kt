/*
 * Resumes a suspended coroutine with a GetPlanByStatusResponse from whatever the Retrofit call
 * produces. A returned body is used directly. For an error reply, the RouterResponse fields are
 * copied into a blank response. For a transport failure, code is set to -1 and msg to the
 * throwable's message. Exceptions reach the coroutine only if that fallback path itself fails.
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

class GetPlanByStatusCallback(val callback: Continuation<GetPlanByStatusResponse>): Callback<GetPlanByStatusResponse> {

    override fun onResponse(call: Call<GetPlanByStatusResponse>, response: Response<GetPlanByStatusResponse>) {
        val body = response.body()
        if (body != null) {
            callback.resume(body)
        } else {
            try {
                // 统一错误处理
                val errorBody = GsonProvider.getGson().fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                // newInstance reflectively calls the no-argument constructor and throws if there
                // is none or it is not accessible.
                val jsonObject = GetPlanByStatusResponse::class.java.newInstance()
                // Maps the router error shape onto the response fields: status becomes code and
                // error becomes msg. For example, status 401 gives code 401, which a code == 0
                // check reports as a failure.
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

    override fun onFailure(call: Call<GetPlanByStatusResponse>, t: Throwable) {
        try {
            // 统一错误处理
            val jsonObject = GetPlanByStatusResponse::class.java.newInstance()
            jsonObject.code = -1
            jsonObject.msg = t.message.toString()

            callback.resume(jsonObject)
        } catch (e: Exception) {
            // 未知异常
            e.printStackTrace()
            // InstantiationException and IllegalAccessException come from newInstance; for these,
            // both messages are joined with t as the cause. Other exceptions rethrow t itself.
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
