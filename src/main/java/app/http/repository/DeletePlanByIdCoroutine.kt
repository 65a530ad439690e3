/*
 * Deletes plans by id through chatApi and reports success or failure as a Result. The class wraps
 * the same call as a suspend function object.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import com.google.gson.JsonObject
import kotlin.coroutines.suspendCoroutine

suspend fun deletePlanById(ids: List<String>): Result<Boolean> {
    // For example, ["a","b"] is sent as {"idstr":"a,b"}. An empty list sends an empty string.
    val bodyStr = JsonObject().apply { addProperty("idstr", ids.joinToString(",")) }.toString()
    // Continuation is contravariant, so Continuation<Any> fits ResultCallback12. Any exception the
    // callback resumes with is thrown from here rather than returned as a failure.
    val response = suspendCoroutine<Any> { continuation ->
        Repository.chatApi.deletePlanById(UserManager.toRequestBody(bodyStr)).enqueue(ResultCallback12(continuation))
    } as ResultResponse
    // A null result fails even when code is 0.
    return if (response.code == 0 && response.result != null) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("删除计划失败,${response.code}::${response.msg}."))
    }
}

class DeletePlanByIdCoroutine(private val ids: List<String>, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = deletePlanById(ids)
}
