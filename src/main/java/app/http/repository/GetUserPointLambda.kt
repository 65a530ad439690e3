/*
 * Fetches the user's points by suspending until the callback resumes, then maps the reply's code
 * to a Result.
 */
package app.http.repository

import com.belveza.box.http.response.GetUserPointResponse
import kotlin.coroutines.suspendCoroutine

/**
 * The user's points as the server sends them (a string); code 0 is success even when the result
 * is null.
 */
suspend fun getUserPoint(uid: String): Result<String?> {
    // The uid is taken as given, not from the signed-in user.
    val response = suspendCoroutine<GetUserPointResponse> {
        Repository.accountApi.getUserPoint(uid).enqueue(UserPointCallback(it))
    }
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取用户积分失败,${response.code}::${response.msg}."))
    }
}

/**
 * Binds the uid so the fetch runs with no arguments.
 */
class GetUserPointLambda(private val uid: String) : suspend () -> Result<String?> {
    override suspend fun invoke() = getUserPoint(uid)
}
