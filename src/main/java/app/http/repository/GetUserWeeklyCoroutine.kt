/*
 * Requests one week's journal list for the given user, year and week, turning the callback call
 * into a suspension. A zero code becomes a successful Result.
 */
package app.http.repository

import com.belveza.box.http.response.GetUserMessageInfoResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getUserWeekly(userId: String, year: Int, week: Int): Result<Any?> {
    val response = suspendCoroutine<Any?> { continuation ->
        Repository.accountApi.getWeeklyJournalList(userId, year, week)
            .enqueue(UserMessageInfoCallback(continuation))
    } as GetUserMessageInfoResponse
    
    // The callback resumes with a response, so transport failures arrive here with a nonzero code.
    if (response.code == 0) {
        return Result.success(response.result)
    } else {
        return Result.failure(RuntimeException("获取周报列表失败," + response.code + "::" + response.msg + "."))
    }
}

class GetUserWeeklyCoroutine(private val userId: String, private val year: Int, private val week: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getUserWeekly(userId, year, week)
}
