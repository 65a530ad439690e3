/*
 * Fetches the drink-time distribution statistic for a day range as a Result.
 * DrinkTimeStatisticCoroutine wraps that call as a no-argument suspend function object, with an
 * extra constructor whose third argument is ignored.
 */
package app.http.repository

import retrofit2.await

suspend fun getDrinkTimeStatistic(startDay: String, endDay: String): Result<Any?> {

    // The uid is sent as an empty string when no user info is loaded.
    val requestBody = UserManager.toRequestBody("""{"startDay":"$startDay","endDay":"$endDay","uid":"${(UserManager.userInfo.value?.uid) ?: ""}"}""")


    val response = Repository.accountApi.getDrinkTimeStatistic(requestBody).await()

    // Only code 0 counts as success; any other code becomes a failed Result carrying code and msg.
    if (response.code == 0) {
        return Result.success(response.result)
    } else {
        return Result.failure(RuntimeException("获取饮水时间分布统计失败," + response.code + "::" + response.msg + "."))
    }
}

class DrinkTimeStatisticCoroutine(private val startDay: String, private val endDay: String) : suspend () -> Result<Any?> {
    /** The form the Java callers use: (startDay, endDay, continuation). */
    constructor(startDay: String, endDay: String, continuation: Any?) : this(startDay, endDay)

    override suspend fun invoke() = getDrinkTimeStatistic(startDay, endDay)
}
