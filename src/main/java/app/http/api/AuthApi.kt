package app.http.api

import com.belveza.box.http.response.GetTokenResponse
import com.belveza.box.http.response.GetUserInfoResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Login needs a verification code obtained first from getVerifyCode, and that code travels in the
 * path. logout and getUserInfo take no uid, so they depend on credentials added outside these
 * declarations.
 */
interface AuthApi {
    /**
     * 获取验证码
     * @param phoneNum String  手机号
     * @return Call<ResultResponse>
     */
    @GET("/getverficode/{phoneNum}")
    fun getVerifyCode(@Path("phoneNum") phoneNum: String): Call<ResultResponse>

    /**
     *  用户登录
     * @param verifyCode String   验证码
     * @param body RequestBody
     * @return Call<GetTokenResponse>
     */
    @POST("/login/{verifyCode}")
    fun login(
        @Path("verifyCode") verifyCode: String, @Body body: RequestBody
    ): Call<GetTokenResponse>

    /**
     * 刷新token
     * @param body RequestBody
     * @return Call<GetTokenResponse>
     */
    @POST("/auth/refreshToken")
    fun refreshToken(
        @Body body: RequestBody
    ): Call<GetTokenResponse>

    /**
     * 退出登录
     * @return Call<ResultResponse>
     */
    @DELETE("/logout")
    fun logout(): Call<ResultResponse>

    /**
     * 获取用户基本信息
     * @return Call<GetUserInfoResponse>
     */
    @GET("/account/userinfo")
    fun getUserInfo(): Call<GetUserInfoResponse>
}
