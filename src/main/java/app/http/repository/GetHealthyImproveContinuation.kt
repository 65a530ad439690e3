/*
 * Fetches the current user's health-improvement data and returns result.result when code is 0, or
 * otherwise a failure carrying code and msg. Retrofit's await throws on transport errors or
 * non-2xx replies instead of returning.
 */
package app.http.repository

import retrofit2.await

suspend fun Repository.getHealthyImprove(): Result<Any?>{
	val user = UserManager.userInfo.value
	val result = commonApi.getHealthyImprove(user?.uid ?: "").await()
	return if(result.code == 0){
		Result.success(result.result)
	}else{
		Result.failure(
			RuntimeException("获取健康目标详情失败," + result.code + "::" + result.msg + ".")
		)
	}
}

class GetHealthyImproveContinuation() : suspend () -> Result<Any?> {
    constructor(continuation: Any?) : this()

    override suspend fun invoke() = Repository.getHealthyImprove()
}
