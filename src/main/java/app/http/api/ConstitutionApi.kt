/*
 * Declares the Retrofit calls for the constitution questionnaire: load the questions for a uid,
 * upload the chosen answer ids, list past reports and fetch one report by id. Each method only
 * builds an unexecuted Call, and nothing is sent until the caller executes or enqueues it.
 */
package app.http.api

import com.belveza.box.http.response.GetQuestionnaireHistoryReportResponse
import com.belveza.box.http.response.GetQuestionnaireReportByIdResponse
import com.belveza.box.http.response.GetQuestionnairesResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.UploadQuestionnairesResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Path values such as uid and id are substituted into the URL by Retrofit. The List<Int> answer
 * body is serialized by whatever converter the Retrofit instance was built with.
 */
interface ConstitutionApi {
    /**
     *  获取所有体质问题
     * @param uid String
     * @return Call<GetQuestionnairesResponse>
     */
    @GET("/constitution/questions/{uid}")
    fun getQuestionnaires(
        @Path("uid") uid: String
    ): Call<GetQuestionnairesResponse>
    /**
     *  上传问卷
     * @param uid String
     * @param ids List<Int>
     * @return Call<UploadQuestionnairesResponse>
     */
    @POST("/constitution/questions/list/{uid}")
    fun uploadQuestionnaires(
        @Path("uid") uid: String,
        @Body ids: List<Int>
    ): Call<UploadQuestionnairesResponse>
    /**
     * 获取所有问卷结果
     * @param uid String
     * @return Call<GetQuestionnaireHistoryReportResponse>
     */
    @GET("/constitution/report/history/{uid}")
    fun getQuestionnaireHistoryReport(
        @Path("uid") uid: String
    ): Call<GetQuestionnaireHistoryReportResponse>

    /**
     * Only this member targets the v3 plan timetable path instead of /constitution. It takes a
     * prebuilt RequestBody, so the caller sets both its content and its media type.
     */
    @POST("/v3/plan/timetable/updateConstitution")
    fun updatePhysiqueTime(@Body body: RequestBody): Call<ResultResponse>

    /**
     * 根据ID获取问卷结果
     * @param id String
     * @return Call<GetQuestionnaireReportByIdResponse>
     */
    @GET("/constitution/singleReport/{id}")
    fun getQuestionnaireReportById(
        @Path("id") id: String
    ): Call<GetQuestionnaireReportByIdResponse>

}
