package app.http.api

import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar
import com.belveza.box.bean.Message
import com.belveza.box.http.response.GetAlarmListResponse
import com.belveza.box.http.response.GetCalendarListResponse
import com.belveza.box.http.response.GetDevicesRemindListResponse
import com.belveza.box.http.response.GetMessagesResponse
import com.belveza.box.http.response.GetRemindListResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.getBellsResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Voice mail lists page by mailId as well as pageNum and pageSize, and they are filtered by
 * source. The calendar and alarm create and modify calls send whole objects, while their query and
 * delete calls take a prebuilt RequestBody.
 */
interface RemindApi {
    /**
     * 获取效率提醒列表
     * @param uid String       注册用户的UID
     * @param deviceId String  设备ID
     * @return Call<GetDevicesRemindListResponse>
     */
    @GET("/efficiency/query/{uid}/{deviceId}")
    fun getDevicesRemindList(
        @Path("uid") uid: String,
        @Path("deviceId") deviceId: String
    ): Call<GetDevicesRemindListResponse>

    /**
     * 获取所有提醒列表
     * @param uid String   注册用户的UID
     * @return Call<GetRemindListResponse>
     */
    @GET("/efficiency/query/all/{uid}")
    fun getRemindList(
        @Path("uid") uid: String
    ): Call<GetRemindListResponse>

    /**
     * 一键确认全部提醒
     * @param uid String    注册用户的UID
     * @param deviceId String   设备的ID
     * @return Call<ResultResponse>
     */
    @POST("/efficiency/confirm/all/{uid}/{deviceId}")
    fun confirmAllEfficiency(
        @Path("uid") uid: String, @Path("deviceId") deviceId: String
    ): Call<ResultResponse>

    /**
     * 发送语音消息
     * @param message Message
     * @return Call<ResultResponse>
     */
    @POST("/voice_mail/send")
    fun sendVoiceMail(
        @Body message: Message
    ): Call<ResultResponse>

    /**
     * 获取语音消息列表
     * @param uid String   注册用户的UID
     * @param deviceId String  设备ID
     * @param mailId Int       起始MailID
     * @param pageNum Int
     * @param pageSize Int
     * @param source Int       消息来源
     * @return Call<GetMessagesResponse>
     */
    @GET("/voice_mail/get_list/{uid}/{deviceId}")
    fun getMessages(
        @Path("uid") uid: String,
        @Path("deviceId") deviceId: String,
        @Query("mailId") mailId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("source") source: Int
    ): Call<GetMessagesResponse>

    /**
     * 标记消息已读
     * @param uid String    注册用户的UID
     * @param deviceId String   设备ID
     * @return Call<ResultResponse>
     */
    @POST("/voice_mail/mark_read/{uid}/{deviceId}")
    fun clearMessages(
        @Path("uid") uid: String,
        @Path("deviceId") deviceId: String
    ): Call<ResultResponse>

    /**
     * The body here is a JSON array of message ids. updateMessageState wraps a single id as
     * ["id"], and it sends an empty uid when no user is logged in.
     */
    @POST("/voice_mail/play/{uid}")
    fun playVoiceMail(
        @Path("uid") uid: String,
        @Body body: RequestBody
    ): Call<ResultResponse>



    /**
     * 获取闹铃列表
     * @return Call<getBellsResponse>
     */
    @GET("/bells/get")
    fun getBells(): Call<getBellsResponse>


/************************** 事件接口*******************************/
    /**
     * 添加事件
     * @param calendar Calendar
     * @return Call<ResultResponse>
     */
    @POST("/app/calendar/add")
    fun addCalendar(
        @Body calendar: Calendar
    ): Call<ResultResponse>

    /**
     * 修改事件
     * @param calendar Calendar
     * @return Call<ResultResponse>
     */
    @POST("/app/calendar/modify")
    fun modifyCalendar(
        @Body calendar: Calendar?
    ): Call<ResultResponse>

    /**
     * 获取事件列表
     * @param body RequestBody
     * @return Call<GetCalendarListResponse>
     */
    @POST("/app/calendar/inquire")
    fun getCalendarList(
        @Body body: RequestBody
    ): Call<GetCalendarListResponse>

    /**
     * 获取已过期事件列表
     * @param body RequestBody
     * @return Call<GetCalendarListResponse>
     */
    @POST("/app/calendar/expired")
    fun getCalendarHistory(
        @Body body: RequestBody
    ): Call<GetCalendarListResponse>

    /**
     * 删除事件
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @POST("/app/calendar/delete")
    fun deleteCalendar(
        @Body body: RequestBody
    ): Call<ResultResponse>

    /************************** 提醒接口 *******************************/
    /**
     * 添加定时提醒
     * @param alarm Alarm
     * @return Call<ResultResponse>
     */
    @POST("/app/alarm/add")
    fun addAlarm(
        @Body alarm: Alarm
    ): Call<ResultResponse>

    /**
     * 修改定时提醒
     * @param alarm Alarm
     * @return Call<ResultResponse>
     */
    @POST("/app/alarm/modify")
    fun modifyAlarm(
        @Body alarm: Alarm
    ): Call<ResultResponse>

    /**
     * 查询指定日期的定时提醒列表
     * @param body RequestBody
     * @return Call<GetAlarmListResponse>
     */
    @POST("/app/alarm/inquire")
    fun getAlarmList(
        @Body body: RequestBody
    ): Call<GetAlarmListResponse>

    /**
     * 删除定时提醒
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @POST("/app/alarm/delete")
    fun deleteAlarm(
        @Body body: RequestBody
    ): Call<ResultResponse>
}
