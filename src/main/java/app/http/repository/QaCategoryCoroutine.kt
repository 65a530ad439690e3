/*
 * Loads the help entries of one manual category, suspending until ManualCategoryCallback2 resumes
 * and turning the response into a Result; QaCategoryCoroutine exposes this as a no-argument
 * suspend object.
 */
package app.http.repository

import com.belveza.box.bean.Help
import com.belveza.box.http.response.GetManualCategoryResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getQACategory(categoryId: Int): Result<List<Help>?> {
    val response = suspendCoroutine<Any?> {
        Repository
            .recommendApi
            .getManualCategory(categoryId)
            .enqueue(ManualCategoryCallback2(it))
    } as GetManualCategoryResponse
    // Code 0 with a null result still counts as failure; on success the value is the result's
    // category list, which may itself be null.
    if (response.code == 0 && response.result != null) {
        return Result.success(response.result!!.category)
    } else {
        return Result.failure(RuntimeException("获取常见问题类型失败," + response.code + "::" + response.msg + "."))
    }
}

class QaCategoryCoroutine(private val categoryId: Int) : suspend () -> Result<List<Help>?> {
    override suspend fun invoke() = getQACategory(categoryId)
}
