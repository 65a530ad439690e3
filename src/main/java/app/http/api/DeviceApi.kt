package app.http.api

import com.belveza.box.bean.DeviceControl
import com.belveza.box.http.response.GetBindCodeResponse
import com.belveza.box.http.response.GetDeviceListResponse
import com.belveza.box.http.response.GetDeviceStatusResponse
import com.belveza.box.http.response.RenameDeviceResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every method returns a Retrofit Call, which does nothing until it is executed. The uid and
 * deviceId values go into the URL path, so both must be non-empty or the path will not match the
 * endpoint.
 */
interface DeviceApi {
    /**
     * 解绑设备
     * @param uid String
     * @param deviceId String   设备ID
     * @return Call<ResultResponse>
     */
    @DELETE("/device/unbinding/{uid}/{deviceId}")
    fun unbindDevice(
        @Path("uid") uid: String,
        @Path("deviceId") deviceId: String
    ): Call<ResultResponse>

    /**
     * 获取用户设备列表
     * @param uid String   用户ID
     * @return Call<GetDeviceListResponse>
     */
    @GET("/device/{uid}/devicelist")
    fun getDeviceList(
        @Path("uid") uid: String
    ): Call<GetDeviceListResponse>

    /**
     * 重命名设备
     * @param uid String  用户ID
     * @param body RequestBody
     * @return Call<RenameDeviceResponse>
     */
    @PUT("/device/{uid}/rename")
    fun renameDevice(
        @Path("uid") uid: String,
        @Body body: RequestBody
    ): Call<RenameDeviceResponse>

    /**
     * 设置主设备
     * @param body RequestBody
     * @return Call<ResultResponse>
     */
    @PUT("/device/master/set")
    fun setMasterDevice(
        @Body body: RequestBody
    ): Call<ResultResponse>

    /**
     *  设备控制
     * @param deviceControl DeviceControl
     * @return Call<ResultResponse>
     */
    @POST("/device/control")
    fun controlDevice(
        @Body deviceControl: DeviceControl
    ): Call<ResultResponse>

    /**
     *  获取绑定码
     * @param uid String   用户ID
     * @return Call<GetBindCodeResponse>
     */
    @GET("/bind/bindcode/{uid}")
    fun getBindCode(
        @Path("uid") uid: String
    ): Call<GetBindCodeResponse>

    /**
     *  获取最新设备状态
     * @param uid String   用户ID
     * @param deviceId String   设备ID
     * @return Call<GetDeviceStatusResponse>
     */
    @GET("/device/status/{uid}/{deviceId}")
    fun getDeviceStatus(
        @Path("uid") uid: String,
        @Path("deviceId") deviceId: String
    ): Call<GetDeviceStatusResponse>
}
