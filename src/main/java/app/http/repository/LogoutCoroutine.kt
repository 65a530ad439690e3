/*
 * Signs the user out on the server; on code 0 it clears UserManager's master device and user info
 * and returns success.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

//退出登录
suspend fun logout(): Result<Boolean> {
    val response = suspendCoroutine<Any?> {
        Repository
            .userApi
            .logout()
            .enqueue(ResultResponseCallback4(it))
    } as ResultResponse
    if (response.code == 0) {
        // postValue is used since the coroutine may resume off the main thread.
        UserManager.masterDeviceLiveData.postValue(null)
        UserManager.userInfo.postValue(null)
        return Result.success(true)
    } else {
        return Result.failure(RuntimeException("退出登录失败," + response.code + "::" + response.msg + "."))
    }
}

class LogoutCoroutine : suspend () -> Result<Boolean> {
    override suspend fun invoke() = logout()
}
