/*
 * Sets the given device as the current user's master device and sends uid and deviceId as a JSON
 * request body. The body is built before suspending, and the enqueued Retrofit call is then
 * bridged with suspendCoroutine. The callback turns each outcome into a ResultResponse: the body,
 * a response rebuilt from the RouterResponse error body, or code -1 on transport failure. Code 0
 * gives success(true). Other codes fail with code and msg, and exceptions resumed from the
 * callback are thrown. SetMasterDeviceCoroutine holds the device id, so the call can run later as
 * a no-argument suspend function.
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

suspend fun setMasterDevice(deviceId: String): Result<Boolean> {
    val userId = UserManager.userInfo.value?.uid ?: ""
    // Gson escapes the values, so quotes in them cannot break the JSON body
    val params = GsonProvider.getGson().toJson(linkedMapOf("uid" to userId, "deviceId" to deviceId))
    val body = UserManager.toRequestBody(params)
    // The body is ready before suspending, so an error while building it is thrown before any
    // request is enqueued.
    val response = suspendCoroutine<ResultResponse> { continuation ->
        val call = Repository.routerApi.setMasterDevice(body)
        call.enqueue(object : Callback<ResultResponse> {
            override fun onResponse(
                call: Call<ResultResponse>,
                response: Response<ResultResponse>
            ) {
                // 接收请求回来的数据
                val baseResponse = response.body()
                // Non-2xx replies leave body() null and fall through to the error-body branch.
                if (baseResponse != null) {
                    continuation.resume(baseResponse)
                } else {
                    try {
                        val gson = GsonProvider.getGson()
                        val data = response.errorBody()?.string()
                        if (data == null) {
                            throw RuntimeException("响应为空")
                        } else {
                            val baseCommonResponse =
                                gson.fromJson(data, RouterResponse::class.java)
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
    // Example: an error body with status 3 gives a failure reading 设置主设备失败,3::<error>.
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("设置主设备失败,${response.code}::${response.msg}."))
    }
}

class SetMasterDeviceCoroutine(private val deviceId: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = setMasterDevice(deviceId)
}
