/*
 * Resumes a suspended coroutine from the Retrofit callback of the questionnaire report request.
 * Success bodies pass straight through. HTTP errors are decoded from the RouterResponse error
 * JSON, and network failures become code -1. Both are delivered as a normal
 * GetQuestionnaireReportByIdResponse, so the waiting code checks code and msg. The coroutine
 * resumes with an exception only when building that substitute response fails.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetQuestionnaireReportByIdResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionnaireReportCallback(private val continuation: Continuation<GetQuestionnaireReportByIdResponse>) :
    Callback<GetQuestionnaireReportByIdResponse> {
    override fun onResponse(call: Call<GetQuestionnaireReportByIdResponse>, response: Response<GetQuestionnaireReportByIdResponse>) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            try {
                val gson = GsonProvider.getGson()
                // The elvis throw turns a missing error body into an exception, so the catch below
                // handles it like a parse failure.
                val routerResponse = gson.fromJson(response.errorBody()?.string() ?: throw RuntimeException("响应为空"), RouterResponse::class.java)
                val resultResponse = GetQuestionnaireReportByIdResponse::class.java.newInstance()
                resultResponse.code = routerResponse.status
                resultResponse.msg = routerResponse.error
                continuation.resume(resultResponse)
            }catch (e: Exception){
                e.printStackTrace()
                continuation.resumeWithException(RuntimeException("未知异常,"+e.message))
            }
        }
    }

    override fun onFailure(call: Call<GetQuestionnaireReportByIdResponse>, t: Throwable) {
        try {
            val resultResponse = GetQuestionnaireReportByIdResponse::class.java.newInstance()
            resultResponse.code = -1
            resultResponse.msg = t.message.toString()
            continuation.resume(resultResponse)
        }catch (e: Exception){
            e.printStackTrace()
            // InstantiationException and IllegalAccessException come from newInstance. They
            // produce a Throwable whose message joins the text of t and e, keeping t as the cause.
            when (e) {
                is InstantiationException,
                is IllegalAccessException->{
                    continuation.resumeWithException(Throwable("${t.message},$e", t))
                }
                else -> {
                    continuation.resumeWithException(t)
                }
            }
        }
    }
}
