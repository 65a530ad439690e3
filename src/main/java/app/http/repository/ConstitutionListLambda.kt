/*
 * Fetches one constitution's description through a callback that resumes the coroutine, and
 * exposes the fetch as a suspend block bound to a key.
 */
package app.http.repository

import com.belveza.box.bean.Help
import com.belveza.box.http.response.GetConstitutionListResponse
import kotlin.coroutines.suspendCoroutine

/**
 * One constitution's description (desc, typecontent, taboo) by its key. Code 0 with a feature is the only
 * success.
 */
suspend fun getConstitutionQa(key: String): Result<Help> {
    val response = suspendCoroutine<GetConstitutionListResponse> {
        Repository.recommendApi.getConstitutionQa(key).enqueue(ConstitutionListCallback(it))
    }
    // A code-0 reply with no result or no feature still counts as a failure.
    val feature = response.result?.feature
    return if (response.code == 0 && feature != null) {
        Result.success(feature)
    } else {
        Result.failure(RuntimeException("获取体质介绍失败,${response.code}::${response.msg}."))
    }
}

/**
 * Binds the key so the fetch can run later with no arguments.
 */
class ConstitutionListLambda(private val key: String) : suspend () -> Result<Help> {
    override suspend fun invoke() = getConstitutionQa(key)
}
