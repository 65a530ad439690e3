package app.http.api

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.GetMoistureListResponse
import com.belveza.box.http.response.GetNewestReportResponse
import com.belveza.box.http.response.GetUserScheduleResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.StringResultResponse
import com.belveza.box.http.response.UserCustomWaterScheduleResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Report ID lookups come in two forms, the newest overall or the newest for a date, and they
 * return different response types. Dates are placed in the path as strings, and their format is
 * set by the caller.
 */
interface ScheduleApi {
    /**
     * 获取最新监测报告ID
     * @param uid String
     * @return Call<GetNewestReportResponse>
     */
    @GET("/constitution/newest/{uid}")
    fun getNewestReport(
        @Path("uid") uid: String
    ): Call<GetNewestReportResponse>

    /**
     * 获取最新监测报告ID
     * @param uid String
     * @param date String
     * @return Call<StringResultResponse>
     */
    @GET("/constitution/newest/{uid}/{date}")
    fun getNewestReport(
        @Path("uid") uid: String,
        @Path("date") date: String
    ): Call<StringResultResponse>

    /**
     * 获取最新的水分监测记录
     * @param uid String
     * @param date String
     * @return Call<StringResultResponse>
     */
    @GET("/moisture/newest/{uid}/{date}")
    fun getNewestMoisture(
        @Path("uid") uid: String,
        @Path("date") date: String
    ): Call<StringResultResponse>

    /**
     *  水分记录查询
     * @param map RequestBody
     * @return Call<GetMoistureListResponse>
     */
    @POST("/moisture/query")
    fun getMoistureList(
        @Body map: RequestBody
    ): Call<GetMoistureListResponse>

    /**
     * 获取用户喝水计划和睡眠计划
     * @param uid String
     * @return Call<GetUserScheduleResponse>
     */
    @GET("/v3/plan/timetable/selectInfoByUid/{uid}")
    fun getUserSchedule(
        @Path("uid") uid: String
    ): Call<GetUserScheduleResponse>

    /**
     * 设置或者修改睡眠区间
     * @param schedule HealthyPlan
     * @return Call<ResultResponse>
     */
    @POST("/v3/plan/timetable/addOrModify")
    fun setUserSchedule(
        @Body schedule: HealthyPlan,
    ): Call<ResultResponse>

    /**
     * 设置或者修改喝水计划 - 创建用户推荐喝水计划
     * @param map RequestBody
     * @return Call<UserCustomWaterScheduleResponse>
     */
    @POST("/v3/plan/timetable/createWater")
    fun createWaterSchedule(
        @Body map: RequestBody,
    ): Call<UserCustomWaterScheduleResponse>

    /**
     * 保存用户喝水计划
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @POST("/v3/plan/timetable/updateMoisture")
    fun updateMoisture(
        @Body body: RequestBody
    ): Call<ResultResponse>
}
