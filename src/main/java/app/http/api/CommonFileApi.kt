package app.http.api

import com.belveza.box.http.response.FileResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The same type value goes both into the "type" header and into the URL path. Callers pass it
 * twice, and the two copies should agree.
 */
interface CommonFileApi {
    /**
     * 上传通用文件
     * @param headType String  请求头中的类型标识
     * @param type String  类型标识
     * @param part MultipartBody.Part
     * @return Call<FileResponse>
     */
    @Multipart
    @POST("/common/{type}")
    fun uploadCommonFile(
        @Header("type") headType: String,
        @Path("type") type: String,
        @Part part: MultipartBody.Part
    ): Call<FileResponse>
}
