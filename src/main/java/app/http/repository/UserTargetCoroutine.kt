/*
 * Fetches the user's health target with Retrofit's await, returning the target text on code 0 with
 * a non-null result, else a failure with code and msg.
 */
package app.http.repository

import retrofit2.await

/**
 * @Description 获取对应的用户健康目标
 */
suspend fun getUserTarget(): Result<String?> {
  // await throws on non-2xx replies, so only server-reported codes reach the failure branch.
  Repository.settingApi.getUserTarget(UserManager.userInfo.value?.uid ?: "").await().apply {
    return if (code == 0 && result != null)
      Result.success(result?.target)
    else Result.failure(RuntimeException(StringBuilder("获取用户健康目标失败,")
        .append(code).append("::").append(msg).append('.').toString()))
  }
}

class UserTargetCoroutine : suspend () -> Result<String?> {
    override suspend fun invoke() = getUserTarget()
}
