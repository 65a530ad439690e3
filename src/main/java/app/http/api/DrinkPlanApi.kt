/*
 * Declares the Retrofit calls for brewing ("drink therapy") plans. These fetch a recommended plan
 * by numeric id, add or modify a plan from a Scheme.PlanUpload body, delete several plans through
 * a raw RequestBody, and list plans page by page filtered by completeStatus. Day and month views
 * are keyed by uid plus a date or yearMonth string placed in the path. Retrofit inserts those
 * strings into the URL unchanged apart from percent-encoding, so the caller must pass them already
 * in the form the server expects.
 */
package app.http.api

import com.belveza.box.bean.Scheme
import com.belveza.box.http.response.GetDatePlanStatusResponse
import com.belveza.box.http.response.GetPlanByIdResponse
import com.belveza.box.http.response.GetPlanByStatusResponse
import com.belveza.box.http.response.GetPlanDetailByIdResponse
import com.belveza.box.http.response.GetPlanItemDetailByDateResponse
import com.belveza.box.http.response.GetPlanStatusByMonthResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Several members share response types: savePlan and getPlanListByStatus both yield
 * GetPlanByStatusResponse, and getPlanDetailByDate and getDatePlanStatus both yield
 * GetDatePlanStatusResponse. A caller that handles one of these responses can therefore handle the
 * other. getPlanDetailByDate needs a drinkNo together with uid and date, while
 * getPlanDetailDayList takes only the drinkNo. pageNum and pageSize are appended as query
 * parameters, not path segments.
 */
interface DrinkPlanApi {
    /**
     * 根据ID获取冲泡计划
     * @param planId Int
     * @return Call<GetPlanByIdResponse>
     */
    @GET("/tea/recommend/plan/detail/{plan_id}")
    fun getPlanById(
        @Path("plan_id") planId: Int
    ): Call<GetPlanByIdResponse>

    /**
     * 添加单个冲泡计划任务
     * @return Call<GetPlanByStatusResponse>
     */
    @POST("/v3/plan/drinktherapy/addOrModify")
    fun savePlan(
        @Body body: Scheme.PlanUpload,
    ): Call<GetPlanByStatusResponse>

    /**
     * 删除多个冲泡计划任务
     * @return Call<ResultResponse>
     */
    @POST("/v3/plan/drinktherapy/deletePlanByIds")
    fun deletePlanById(
        @Body body: RequestBody
    ): Call<ResultResponse>

    /**
     * 点击获取计划的列表信息
     * @param uid String
     * @return Call<GetPlanByStatusResponse>
     */
    @GET("/v3/plan/drinktherapy/selectListByUidAndCompleteStatus/{uid}")
    fun getPlanListByStatus(
        @Path("uid") uid: String,
        @Query("completeStatus") completeStatus: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<GetPlanByStatusResponse>

    /**
     * 根据每日计划
     * @param date String
     * @return Call<GetPlanItemDetailByDateResponse>
     */
    @GET("/v3/plan/drinktherapy/brewsDrinkingDetail/{uid}/{date}")
    fun getPlanItemDetailByDate(
        @Path("uid") uid: String,
        @Path("date") date: String
    ): Call<GetPlanItemDetailByDateResponse>

    /**
     * 根据时间获取每日计划状态
     * @param date String
     * @return Call<GetDatePlanStatusResponse>
     */
    @GET("/v3/plan/drinktherapy/selectByUidAndDate/{uid}/{date}")
    fun getDatePlanStatus(
        @Path("uid") uid: String,
        @Path("date") date: String
    ): Call<GetDatePlanStatusResponse>

    /**
     * 根据ID查询冲泡计划
     * @param date String
     * @return Call<GetDatePlanStatusResponse>
     */
    @GET("/v3/plan/drinktherapy/selectDetailByRecode/{uid}/{drinkNo}/{date}")
    fun getPlanDetailByDate(
        @Path("uid") uid: String,
        @Path("drinkNo") drinkNo: String,
        @Path("date") date: String
    ): Call<GetDatePlanStatusResponse>

    /**
     * 获取每周的计划信息
     * @param drinkNo String
     * @return Call<GetPlanDetailByIdResponse>
     */
    @GET("/v3/plan/drinktherapy/selectDetailDayListByDrinkNo/{drinkNo}")
    fun getPlanDetailDayList(
        @Path("drinkNo") drinkNo: String
    ): Call<GetPlanDetailByIdResponse>

    /**
     * 根据时间获取每月的计划状态
     * @param yearMonth String
     * @return Call<GetPlanStatusByMonthResponse>
     */
    @GET("/v3/plan/drinktherapy/monthPlanStatistics/{uid}/{yearMonth}")
    fun getPlanStatusByMonth(
        @Path("uid") uid: String,
        @Path("yearMonth") yearMonth: String
    ): Call<GetPlanStatusByMonthResponse>



}
