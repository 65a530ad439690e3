/*
 * Requests a verification code for a phone number. The userApi call is enqueued with
 * ResultCallback5, and the coroutine suspends until it is resumed. Code 0 yields success(true);
 * otherwise the result is a failure with the code and msg.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

class VerifyCodeCoroutine(private val phone: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke(): Result<Boolean> {
        val response = suspendCoroutine<ResultResponse> { continuation ->
            val call = Repository.userApi.getVerifyCode(phone)
            call.enqueue(ResultCallback5(continuation))
        }
        if (response.code == 0) {
            return Result.success(true)
        } else {
            return Result.failure(RuntimeException("请求验证码失败,${response.code}::${response.msg}."))
        }
    }
}
