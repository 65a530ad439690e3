/*
 * Deletes one customized item for the current user by wrapping Retrofit's enqueue callback in
 * suspendCoroutine, then mapping the reply's code to a Result. Every outcome is first turned into
 * a ResultResponse: the parsed body, a response rebuilt from the RouterResponse error body, or
 * code -1 with the transport error's message. Only code 0 gives success. Exceptions resumed from
 * the callback are thrown out of deleteCustomize instead of being wrapped, so callers must handle
 * both. DeleteCustomizeCoroutine holds the id, so the call can be passed around as a no-argument
 * suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import app.util3.GsonProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun deleteCustomize(customizeId: String): Result<Boolean> {
    // The uid is read once, before suspending. When no user info is held, the elvis fallback is
    // sent as the user id.
    val userId = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<ResultResponse> { continuation ->
        val call = Repository.recommendApi.deleteCustomize(userId, customizeId)
        call.enqueue(object : Callback<ResultResponse> {
            override fun onResponse(
                call: Call<ResultResponse>,
                response: Response<ResultResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // Retrofit leaves body() null for non-2xx replies, so this branch rebuilds a
                // response from the error body.
                if (baseResponse != null) {
                    continuation.resume(baseResponse)
                } else {
                    try {
                        val gson = GsonProvider.getGson()
                        val data = response.errorBody()?.string()
                        // Throwing here sends a missing error body into the catch below, which
                        // resumes with an exception.
                        if (data == null) {
                            throw RuntimeException("响应为空")
                        } else {
                            val baseCommonResponse =
                                gson.fromJson(data, RouterResponse::class.java)
                            // Reflection needs a public no-argument constructor, and its failures
                            // also land in the catch.
                            val result = ResultResponse::class.java.newInstance()
                            result.code = baseCommonResponse.status
                            result.msg = baseCommonResponse.error
                            continuation.resume(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resumeWithException(RuntimeException("未知异常,${e.message}"))
                    }
                }
            }

            override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                try {
                    val response = ResultResponse::class.java.newInstance()
                    response.code = -1
                    response.msg = t.message.toString()
                    continuation.resume(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is InstantiationException || e is IllegalAccessException) {
                        continuation.resumeWithException(
                            Throwable("${t.message},${e.message}", t)
                        )
                    } else {
                        continuation.resumeWithException(t)
                    }
                }
            }
        })
    }
    // Example: a timeout resumes with code -1, so this returns a failure reading
    // 删除定制问答失败,-1::<timeout message>.
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("删除定制问答失败,${response.code}::${response.msg}."))
    }
}

class DeleteCustomizeCoroutine(private val customizeId: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = deleteCustomize(customizeId)
}
