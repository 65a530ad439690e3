package app.http.api

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.GetHealthyCareResponse
import com.belveza.box.http.response.GetHealthyImproveResponse
import com.belveza.box.http.response.GetHealthyPlanDetailResponse
import com.belveza.box.http.response.GetHealthyPlanResponse
import com.belveza.box.http.response.GetHealthyPlanTimeResponse
import com.belveza.box.http.response.GetHealthyRecommendResponse
import com.belveza.box.http.response.GetHealthyTargetStatusResponse
import com.belveza.box.http.response.GetNoviceStatusResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HealthyPlanApi {
    /**
     * 获取养生计划列表
     * @param uid String  用户ID
     * @param pageNum Int
     * @param pageSize Int
     * @return Call<GetHealthyPlanResponse>
     */
    @GET("/tea/getTeaDrinktherapy/queryList/{uid}")
    fun getHealthyPlan(
        @Path("uid") uid: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<GetHealthyPlanResponse>

    /**
     * 获取养生茶类型
     * @param parent String  上级tea_type
     * @return Call<GetHealthyCareResponse>
     */
    @GET("/tea/health/base/{parent}")
    fun getHealthyCare(
        @Path("parent") parent: String
    ): Call<GetHealthyCareResponse>

    /**
     * 获取冲泡计划
     * @param drinkNo String
     * @return Call<GetHealthyPlanDetailResponse>
     */
    @GET("/tea/getTeaDrinktherapy/queryDetail/{drinkno}")
    fun getHealthyPlanDetail(
        @Path("drinkno") drinkNo: String
    ): Call<GetHealthyPlanDetailResponse>

    /**
     * 添加冲泡计划
     * @param healthyPlan HealthyPlan
     * @return Call<GetHealthyPlanTimeResponse>
     */
    @POST("/tea/addTeaDrinktherapy")
    fun uploadHealthyPlan(
        @Body healthyPlan: HealthyPlan
    ): Call<GetHealthyPlanTimeResponse>

    /**
     * 删除冲泡计划
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @POST("/tea/deleteTeaDrinktherapy")
    fun deleteHealthyPlan(
        @Body body: RequestBody
    ): Call<ResultResponse>

    /** Stops a running plan (StopHealthyPlanSuspend). */
    @POST("/tea/stopTeaDrinktherapy/{drinkno}")
    fun stopHealthyPlan(@Path("drinkno") drinkNo: String): Call<ResultResponse>

    /**
     * 步骤管理
     * @param healthyPlan HealthyPlan
     * @return Call<GetHealthyPlanTimeResponse>
     */
    @POST("/tea/stepTeaDrinktherapy")
    fun getHealthyPlanTime(
        @Body healthyPlan: HealthyPlan
    ): Call<GetHealthyPlanTimeResponse>

    /**
     * 获取用户身体状况
     * @param uid String
     * @return Call<GetHealthyImproveResponse>
     */
    @GET("/tea/health/improve/{uid}")
    fun getHealthyImprove(
        @Path("uid") uid: String
    ): Call<GetHealthyImproveResponse>

    /**
     * 身体状况推荐
     * @param body RequestBody
     * @return Call<GetHealthyRecommendResponse>
     */
    @POST("/tea/health/improve/recommend/")
    fun getHealthyRecommend(
        @Body body: RequestBody
    ): Call<GetHealthyRecommendResponse>
    
    /**
     * 用户健康调理设置
     * @param uid String
     * @return Call<GetHealthyTargetStatusResponse>
     */
    @GET("/tea/health/guide/{uid}")
    fun getHealthyTargetStatus(
        @Path("uid") uid: String
    ): Call<GetHealthyTargetStatusResponse>


    /**
     * This is a POST with no body; the uid in the path is the only input. It shares its path with
     * getHealthyTargetStatus, and only the HTTP method tells the two apart.
     */
    @POST("/tea/health/guide/{uid}")
    fun setHealthyTargetStatus(@Path("uid") uid: String): Call<ResultResponse>

    /**
     * 查询设备的新手状态
     * @param deviceId String    设备ID
     * @return Call<GetNoviceStatusResponse>
     */
    @GET("/device/noviceStatus/{deviceId}")
    fun getNoviceStatus(
        @Path("deviceId") deviceId: String
    ): Call<GetNoviceStatusResponse>

    /**
     * 设置设备的新手状态
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @PUT("/device/noviceStatus/set/")
    fun setNoviceStatus(
        @Body body: RequestBody
    ): Call<ResultResponse>
}
