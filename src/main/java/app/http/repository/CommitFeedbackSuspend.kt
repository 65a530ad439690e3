/*
 * Submits feedback by suspending on an enqueued call until its callback resumes, then maps the
 * response to a Result; the class packages that call as a parameterless suspend function.
 */
package app.http.repository

import com.belveza.box.bean.Feedback
import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun commitFeedback(feedback: Feedback): Result<Any?> {
    return suspendCoroutine<ResultResponse> { continuation ->
        Repository.recommendApi.submitFeedback(feedback)
            .enqueue(ResultResponseCallback3(continuation))
    }.let {
        // Only code 0 succeeds, and its result payload may still be null.
        if (it.code == 0) return@let Result.success(it.result)
        Result.failure(RuntimeException("提交反馈信息失败,${it.code}::${it.msg}."))
    }
}

class CommitFeedbackSuspend(private val feedback: Feedback) : suspend () -> Result<Any?> {
    override suspend fun invoke() = commitFeedback(feedback)
}
