/*
 * Uploads the chosen question ids under the current user's uid, empty when none; code 0 is
 * success.
 */
package app.http.repository

import retrofit2.await

suspend fun uploadQuestionnaires(questionIds: List<Int>): Result<Any?> =
    Repository.teaApi.uploadQuestionnaires(
        UserManager.userInfo.value?.uid ?: "",
        questionIds
    ).await().let { r ->
        if (r.code == 0) {
            Result.success(r.result)
        } else {
            Result.failure(RuntimeException("上传体质测试题目失败,${r.code}::${r.msg}."))
        }
    }

/**
 * The continuation parameter is accepted but not stored, so only the ids are kept.
 */
class UploadQuestionnairesFunction(private val questionIds: List<Int>, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = uploadQuestionnaires(questionIds)
}
