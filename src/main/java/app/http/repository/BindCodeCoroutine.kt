/*
 * Suspends on an enqueued Retrofit call for a bind validation code and wraps the answer as a
 * Result, and BindCodeCoroutine makes that callable as a suspend function.
 */
package app.http.repository

import com.belveza.box.http.response.GetBindCodeResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun getBindCode(): Result<String?> {
    val uid = UserManager.userInfo.value?.uid ?: ""
    val result = suspendCoroutine<GetBindCodeResponse> {
        Repository.routerApi.getBindCode(uid).enqueue(GetBindCodeCallback(it))
    }
    // A zero code still fails when result is null, and a present result whose bindValidateCode is
    // null succeeds with null.
    return if (result.code == 0 && result.result != null) {
        Result.success(result.result!!.bindValidateCode)
    } else {
        Result.failure(RuntimeException("获取绑定验证码失败,${result.code}::${result.msg}."))
    }
}

class BindCodeCoroutine(continuation: Any? = null) : suspend () -> Result<String?> {
    override suspend fun invoke() = getBindCode()
}
