/*
 * Declares the user endpoints as Retrofit calls returning unexecuted Calls. They cover profile
 * updates, brewing and drinking statistics, paged message lists and their read flags, points, and
 * a test publish request. Statistic queries pass their criteria in a RequestBody, and lists are
 * paged by pageNum and pageSize.
 */
package app.http.api

import com.belveza.box.bean.User
import com.belveza.box.http.response.BooleanResultResponse
import com.belveza.box.http.response.GetCupUseStatisticResponse
import com.belveza.box.http.response.GetDrinkContrastStatisticResponse
import com.belveza.box.http.response.GetDrinkTimeStatisticResponse
import com.belveza.box.http.response.GetMoistureStatisticResponse
import com.belveza.box.http.response.GetUserMessageInfoResponse
import com.belveza.box.http.response.GetUserMessageResponse
import com.belveza.box.http.response.GetUserPointResponse
import com.belveza.box.http.response.GetUserPointTrendResponse
import com.belveza.box.http.response.GetWaterStatisticResponse
import com.belveza.box.http.response.IntResultResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    /**
     * The profile fields travel as a prebuilt RequestBody, so its format is set by the caller.
     */
    @POST("/update/userinfos")
    fun updateUserInfos(@Body body: RequestBody): Call<ResultResponse>


    /**
     * Without a leading slash, this path and the next resolve relative to the base URL's own path
     * rather than its host root.
     */
    @GET("moisture/journal_by_id/{moistureID}/{name}")
    fun getMoistureStatistic(
        @Path("moistureID") moistureID: String,
        @Path("name") name: String
    ): Call<GetMoistureStatisticResponse>

    /**
     * Reuses GetMoistureStatisticResponse, so both journals are read into the same structure.
     */
    @GET("constitution/journal_by_id/{constitutionID}/{name}")
    fun getPhysiqueStatistic(
        @Path("constitutionID") constitutionID: String,
        @Path("name") name: String
    ): Call<GetMoistureStatisticResponse>

    /**
     * This and the following statistics calls are POSTs whose filter criteria come entirely from
     * the body.
     */
    @POST("/brews/boil/statistics")
    fun getWaterStatistic(@Body body: RequestBody): Call<GetWaterStatisticResponse>

    @POST("/brews/usage/statistics")
    fun getCupUseStatistic(@Body body: RequestBody): Call<GetCupUseStatisticResponse>

    //饮水统计
    @POST("/brews/drinking/statistics")
    fun getDrinkTimeStatistic(@Body body: RequestBody): Call<GetDrinkTimeStatisticResponse>

    //饮水统计
    @POST("/brews/drinking/rectangular/statistics")
    fun getDrinkContrastStatistic(@Body body: RequestBody): Call<GetDrinkContrastStatisticResponse>

    /**
     * This list and the system info list below share GetUserMessageInfoResponse and the same
     * paging parameters.
     */
    @GET("/weekly_journal/list/{uid}")
    fun getWeeklyJournalList(
        @Path("uid") uid: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<GetUserMessageInfoResponse>

    @GET("/sys_info/list/{uid}")
    fun getSystemInfoList(
        @Path("uid") uid: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<GetUserMessageInfoResponse>

    @GET("/sys_info/list_all/{uid}")
    fun getUserMessage(
        @Path("uid") uid: String
    ): Call<GetUserMessageResponse>

    /**
     * Returns a boolean read status, while the next call returns an unread count for the same uid.
     */
    @GET("/notice/read/status/{uid}")
    fun getUserMessageStatus(@Path("uid") uid: String): Call<BooleanResultResponse>

    @GET("/notice/unread/count/{uid}")
    fun getUnreadNoticeCount(@Path("uid") uid: String): Call<IntResultResponse>

    /**
     * Marks one weekly journal entry by its info id; the call after it marks all entries for a
     * user.
     */
    @POST("/weekly_journal/read/{infoId}")
    fun setUserWeeklyRead(@Path("infoId") infoId: String): Call<ResultResponse>

    @POST("/weekly_journal/read_all/{uid}")
    fun setUserWeeklyAllRead(@Path("uid") uid: String): Call<ResultResponse>

    /**
     * Marks one system message by its info id; setAllRead marks all of them for a user.
     */
    @POST("/sys_info/read/{infoId}")
    fun setAppMessageRead(@Path("infoId") infoId: String): Call<ResultResponse>

    @POST("/sys_info/read_all/{uid}")
    fun setAllRead(@Path("uid") uid: String): Call<ResultResponse>

    @GET("/user/point/list/{uid}")
    fun getUserPointTrend(
        @Path("uid") uid: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<GetUserPointTrendResponse>

    @GET("/user/point/get/{uid}")
    fun getUserPoint(@Path("uid") uid: String) : Call<GetUserPointResponse>

    /**
     * The User object is serialized by the converter configured on the Retrofit instance, unlike
     * the RequestBody calls above.
     */
    @POST("/app/moisture/add")
    fun addMoisture(@Body user: User) : Call<ResultResponse>

    /**
     * An absolute URL overrides the base URL for this call only; it is the setting
     * box.test.publish.url, read at each call.
     */
    @GET
    fun mqttTest(
        @Url url: String = System.getProperty("box.test.publish.url", "http://203.0.113.10:8236/testPublish"),
        @Query("id") id : String,
        @Query("tag") tag: String,
        @Query("times") times: Int
    ): Call<ResultResponse>
}
