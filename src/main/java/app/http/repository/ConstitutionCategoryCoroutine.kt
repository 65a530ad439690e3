/*
 * Suspends until the callback holding the continuation resumes it with the category response. Code
 * 0 with a non-null result becomes a success holding its category, and any other response becomes
 * a failure quoting code and message. The class exposes the same call as a no-argument suspend
 * function.
 */
package app.http.repository

import com.belveza.box.http.response.GetManualCategoryResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getConstitutionCategory(): Result<Any?> {
    val respDTO = suspendCoroutine<GetManualCategoryResponse> {
        //这里回调声明的方法
        Repository.recommendApi.getConstitutionCategory().enqueue(
            //callback
            ManualCategoryCallback4(it)
        )
    }
    return if (respDTO.code == 0 && respDTO.result != null) {
        Result.success(respDTO.result!!.category)
    } else {
        Result.failure(RuntimeException(
            "获取体质介绍失败,${respDTO.code}::${respDTO.msg}."
        ))
    }
}

class ConstitutionCategoryCoroutine : suspend () -> Result<Any?> {
    override suspend fun invoke() = getConstitutionCategory()
}
