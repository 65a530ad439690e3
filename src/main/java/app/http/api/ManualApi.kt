/*
 * Declares the Retrofit calls for manual menus, Q&A categories and lists, constitution Q&A,
 * user-defined queries and feedback. A custom query is identified by its own text in the URL path,
 * so delete and modify take the old query string itself. Retrofit percent-encodes that text by
 * default.
 */
package app.http.api

import com.belveza.box.bean.Customize
import com.belveza.box.bean.Feedback
import com.belveza.box.http.response.GetConstitutionListResponse
import com.belveza.box.http.response.GetCustomizeResponse
import com.belveza.box.http.response.GetManualCategoryResponse
import com.belveza.box.http.response.GetManualListResponse
import com.belveza.box.http.response.GetQAListResponse
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.UploadCustomizeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Three members return GetManualCategoryResponse for different paths: /menu, /qa and /constitution
 * categories. Callers pick the source by the method they call, not by the response type.
 */
interface ManualApi {
    /**
     * 获取不同种类的菜单的分类
     * @return Call<GetManualCategoryResponse>
     */
    @GET("/menu/category")
    fun getManualCategory(): Call<GetManualCategoryResponse>

    /**
     * 获取不同种类的菜单的分类的介绍内容
     * @param type Int  分类
     * @return Call<GetManualListResponse>
     */
    @GET("/menu/list/{type}")
    fun getManualList(
        @Path("type") type: Int
    ): Call<GetManualListResponse>

    /**
     * This overloads the no-argument getManualCategory but hits the Q&A path with a category id.
     * Kotlin picks the overload by the argument list, so omitting the id silently queries
     * /menu/category instead.
     */
    @GET("/qa/category/{CategoryId}")
    fun getManualCategory(
        @Path("CategoryId") categoryId: Int
    ): Call<GetManualCategoryResponse>

    /**
     * Returns the Q&A top-level categories, parsed into the same response type as the menu
     * categories.
     */
    @GET("/qa/category")
    fun getQACategory(): Call<GetManualCategoryResponse>

    /**
     * The Int type goes into the path and selects which Q&A list is returned as GetQAListResponse.
     */
    @GET("/qa/list/{type}")
    fun getQaList(@Path("type") type: Int): Call<GetQAListResponse>

    /**
     * Constitution categories, also parsed as GetManualCategoryResponse.
     */
    @GET("/constitution/category")
    fun getConstitutionCategory(): Call<GetManualCategoryResponse>

    /**
     * The string key is placed in the path, so Retrofit percent-encodes any reserved characters in
     * it.
     */
    @GET("/qa/constitution/{key}")
    fun getConstitutionQa(
        @Path("key") key: String,
    ): Call<GetConstitutionListResponse>

    /**
     * 上传自定义问题
     * @param uid String  用户ID
     * @param customize Customize   自定义内容
     * @return Call<UploadCustomizeResponse>
     */
    @POST("/user_query/{uid}")
    fun uploadCustomize(
        @Path("uid") uid: String,
        @Body customize: Customize
    ): Call<UploadCustomizeResponse>

    /**
     * 删除指定自定义问题
     * @param uid String  用户ID
     * @param query String   自定义的问题
     * @return Call<ResultResponse>
     */
    @DELETE("/user_query/delete/{uid}/{query}")
    fun deleteCustomize(
        @Path("uid") uid: String,
        @Path("query") query: String
    ): Call<ResultResponse>

    /**
     * 修改指定自定义问题
     * @param uid String
     * @param originalQuery String  旧自定义问题
     * @param customize Customize   新自定义问题
     * @return Call<ResultResponse>
     */
    @POST("/user_query/modify/{uid}/{original_query}")
    fun updateCustomize(
        @Path("uid") uid: String,
        @Path("original_query") originalQuery: String,
        @Body customize: Customize
    ): Call<ResultResponse>

    /**
     * 获取用户自定义问题
     * @param uid String  用户ID
     * @return Call<GetCustomizeResponse>
     */
    @GET("/user_query/list/{uid}")
    fun getCustomizeList(
        @Path("uid") uid: String
    ): Call<GetCustomizeResponse>

    /**
     * The Feedback object is the whole request body, and the response carries no payload beyond
     * ResultResponse.
     */
    @POST("/feedback/commit")
    fun submitFeedback(
        @Body feedback: Feedback
    ): Call<ResultResponse>
}
