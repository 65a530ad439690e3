/*
 * Loads product manual categories from recommendApi through a suspended callback and returns the
 * category list. ManualCategoryContinuation wraps this as a suspend lambda.
 */
package app.http.repository

import com.belveza.box.bean.Help
import com.belveza.box.http.response.GetManualCategoryResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getManualCategory(): Result<List<Help>> {
    val routerResponse =
        suspendCoroutine<GetManualCategoryResponse> { Repository.recommendApi.getManualCategory().enqueue(ManualCategoryCallback3(it)) }
    // A zero code with a null result still becomes a failure.
    return if (routerResponse.code == 0 && routerResponse.result != null) {
        Result.success(routerResponse.result!!.category)
    } else {
        Result.failure(java.lang.RuntimeException("获取产品手册类型失败," + routerResponse.code + "::" + routerResponse.msg + '.'))
    }
}

class ManualCategoryContinuation : suspend () -> Result<List<Help>> {
    override suspend fun invoke() = getManualCategory()
}
