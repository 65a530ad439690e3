/*
 * Loads a questionnaire report by id and suspends until the callback resumes the coroutine. On
 * success it returns only the report's record_list. The wrapper class binds the id into a suspend
 * lambda.
 */
package app.http.repository

import com.belveza.box.http.response.GetQuestionnaireReportByIdResponse
import kotlin.coroutines.suspendCoroutine

suspend fun Repository.getQuestionnaireReportById(id: String): Result<Any?>{
	val result = suspendCoroutine<GetQuestionnaireReportByIdResponse> { continuation ->
		teaApi.getQuestionnaireReportById(id).enqueue(QuestionnaireReportCallback(continuation))
	}
	// A reply with code 0 and a null result still counts as a failure. This check is what keeps
	// the !! below from throwing.
	return if(result.code == 0 && result.result != null){
		Result.success(result.result!!.record_list)
	}else{
		Result.failure(
			RuntimeException("获取身体健康详情失败," + result.code + "::" + result.msg + ".")
		)
	}
}

class GetQuestionnaireReportByIdContinuation(private val id: String, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = Repository.getQuestionnaireReportById(id)
}
