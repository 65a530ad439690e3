/*
 * Declares the tea endpoints as Retrofit calls. Each method returns an unexecuted Call that the
 * caller runs with execute or enqueue. Ids, codes and counts fill path segments, lists are paged
 * by pageNum and pageSize query parameters, and POST methods send a prebuilt RequestBody.
 */
package app.http.api

import com.belveza.box.http.response.GetCommonTeaResponse
import com.belveza.box.http.response.GetRecommendCategoryResponse
import com.belveza.box.http.response.GetRecommendSchemeResponse
import com.belveza.box.http.response.GetRecommendTeaResponse
import com.belveza.box.http.response.GetTeaCategoryInfoResponse
import com.belveza.box.http.response.GetTeaCategoryResponse
import com.belveza.box.http.response.GetTeaDetailResponse
import com.belveza.box.http.response.GetTeaListResponse
import com.belveza.box.http.response.GetTeaRecommendResponse
import com.belveza.box.http.response.GetTeaSearchResponse
import com.belveza.box.http.response.GetUserTargetResponse
import com.belveza.box.http.response.ResultResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TeaApi {

    /**
     * A path that starts with a slash resolves from the base URL's host root, replacing any path
     * the base URL has.
     */
    @GET("/tea/category/list")
    fun getTeaCategory(): Call<GetTeaCategoryResponse>

    /**
     * Retrofit URL-encodes path values by default, so a slash inside the id becomes %2F rather
     * than a new segment.
     */
    @GET("/tea/alphabet/list/{id}")
    fun getTeaCategoryInfo(@Path("id") categoryId: String): Call<GetTeaCategoryInfoResponse>

    //tea相关
    @GET("/tea/baike/list/{itype}")
    fun getTeaBaikeList(
        @Path("itype") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<GetTeaListResponse>

    /**
     * Returns the same response type as getTeaCategoryInfo but is keyed by a health code instead
     * of a category id.
     */
    @GET("/tea/recommend/alphabet/list/{healthcode}")
    fun getTeaRecommendCategoryInfo(@Path("healthcode") code: String): Call<GetTeaCategoryInfoResponse>

    @GET("/tea/recommend/category/top_list")
    fun getRecommendCategory(): Call<GetRecommendCategoryResponse>

    @GET("/tea/recommend/category/list")
    fun getTeaRecommendCategory(): Call<GetTeaCategoryResponse>

    /**
     * The trailing slash stays in the request URL. The POST below shares this path and differs
     * only by method and body.
     */
    @GET("/tea/recommend/find/{uid}/")
    fun getRecommendScheme(
        @Path("uid") code: String, @Query(
            "pageNum"
        ) page: Int, @Query("pageSize") pageSize: Int
    ): Call<GetRecommendSchemeResponse>

    /**
     * Parameter order does not matter to Retrofit; the body, path and queries are placed by their
     * annotations.
     */
    @POST("/tea/recommend/find/{uid}/")
    fun getRecommendSchemeByCategory(
        @Body body: RequestBody, @Path("uid") code: String, @Query(
            "pageNum"
        ) page: Int, @Query("pageSize") pageSize: Int
    ): Call<GetRecommendSchemeResponse>

    @GET("/tea/health/target/{uid}")
    fun getUserTarget(@Path("uid") uid: String): Call<GetUserTargetResponse>

    @GET("/tea/user_list/{uid}")
    fun getCommonTea(@Path("uid") uid: String): Call<GetCommonTeaResponse>

    /**
     * Sends the user's tea list as a raw RequestBody, so its content type is whatever the caller
     * built it with.
     */
    @POST("/tea/user_list/{uid}")
    fun uploadUserTeaList(@Path("uid") uid: String, @Body body: RequestBody): Call<ResultResponse>

    @GET("/tea/baike/info/{teaId}")
    fun getTeaDetail(@Path("teaId") teaId: String): Call<GetTeaDetailResponse>

    /**
     * The search text is a path segment, so spaces and slashes in it are percent-encoded.
     */
    @GET("/tea/search/{hint}")
    fun getTeaSearch(@Path("hint") hint: String): Call<GetTeaSearchResponse>

    /**
     * The Int count is turned into its decimal string in the path.
     */
    @GET("/tea/baike/random/{count}")
    fun recommendTea(@Path("count") count: Int): Call<GetRecommendTeaResponse>

    /**
     * This method and the one below return the same scheme type and differ only in the path
     * segment before the uid.
     */
    @GET("/tea/recommend/moisture/{uid}")
    fun getRecommendSchemeByMoisture(@Path("uid") uid: String): Call<GetRecommendSchemeResponse>

    @GET("/tea/recommend/constitution/{uid}")
    fun getRecommendSchemeByPhysique(@Path("uid") uid: String): Call<GetRecommendSchemeResponse>

    /**
     * Same response type as getRecommendTea; only the path segment before the uid differs.
     */
    @GET("/tea/recommend/moisture_tea/{uid}")
    fun getRecommendTeaByMoisture(@Path("uid") uid: String): Call<GetTeaRecommendResponse>

    @GET("/tea/recommend/constitution_tea/{uid}")
    fun getRecommendTea(@Path("uid") uid: String): Call<GetTeaRecommendResponse>
}
