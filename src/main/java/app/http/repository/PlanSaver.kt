/*
 * Uploads a plan and returns Result true when the server answers code 0 with a non-null result.
 * Otherwise it returns a failure that carries code and msg.
 */
package app.http.repository

import com.belveza.box.bean.Scheme
import com.belveza.box.http.response.BaseResponse
import kotlin.coroutines.suspendCoroutine

internal suspend fun savePlan(upload: Scheme.PlanUpload): Result<Boolean> {
    val response = suspendCoroutine<BaseResponse<*>> { continuation ->
        Repository.chatApi.savePlan(upload).enqueue(PlanStatusCallback(continuation))
    }
    return if (response.code == 0 && response.result != null) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("获取计划详情失败,${response.code}::${response.msg}."))
    }
}

class PlanSaver @JvmOverloads constructor(private val upload: Scheme.PlanUpload, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = savePlan(upload)
}
