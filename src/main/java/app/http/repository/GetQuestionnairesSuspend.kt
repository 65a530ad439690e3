/*
 * Loads the question list for the current user by suspending on an enqueued call and maps the
 * response to a Result; the class exposes the same call as a parameterless suspend function.
 */
package app.http.repository

import app.http.repository.UserManager
import com.belveza.box.http.response.GetQuestionnairesResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getQuestionnaires(): Result<List<String>> {
    // With no stored user, the uid sent is an empty string.
    return suspendCoroutine<GetQuestionnairesResponse> { continuation ->
        Repository.teaApi.getQuestionnaires(UserManager.userInfo.value?.uid ?: "")
            .enqueue(QuestionnairesCallback(continuation))
    }.let {
        // Code 0 with a null result still counts as failure.
        if (it.code == 0 && it.result != null) return@let Result.success(it.result!!.questions)
        Result.failure(RuntimeException("获取体质测试题目失败,${it.code}::${it.msg}."))
    }
}

class GetQuestionnairesSuspend(continuation: Any? = null) : suspend () -> Result<List<String>> {
    override suspend fun invoke() = getQuestionnaires()
}
