/*
 * Sends a start day, end day and the current user's uid as a hand-built JSON body, awaits the
 * reply and turns it into a Result. The class lets callers run that request as a no-argument
 * suspend function.
 */
package app.http.repository

import retrofit2.await

suspend fun drinkContrastStatistic(startDay: String, endDay: String): Result<Any?> =
    Repository.accountApi.getDrinkContrastStatistic(
        UserManager.toRequestBody(
            "{" +
                    "\"startDay\":\"$startDay\"," +
                    "\"endDay\":\"$endDay\"," +
                    "\"uid\":\"${UserManager.userInfo.value?.uid ?: ""}\"" +
                    "}"
        )
    ).await().let { r ->
        if (r.code == 0) {
            // Code 0 counts as success even when result is null.
            Result.success(r.result)
        } else {
            Result.failure(RuntimeException("获取饮水健康对比分析失败,${r.code}::${r.msg}."))
        }
    }

class DrinkContrastStatisticFunction(private val startDay: String, private val endDay: String) : suspend () -> Result<Any?> {
    /** The form the Java callers use: (startDay, endDay, continuation). */
    constructor(startDay: String, endDay: String, continuation: Any?) : this(startDay, endDay)

    override suspend fun invoke() = drinkContrastStatistic(startDay, endDay)
}
