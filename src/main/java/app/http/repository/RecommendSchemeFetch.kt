/*
 * Fetches a page of recommended schemes and returns the response as a Result on code 0 with a
 * non-null result. It calls an unfiltered endpoint when no top category name is given and a
 * category-filtered endpoint otherwise.
 */
package app.http.repository

import com.belveza.box.http.response.GetRecommendSchemeResponse
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

internal suspend fun getRecommendScheme(
        topCategoryName: String,
        pageNo: Int, pageSize: Int
): Result<Any?> {
    // A category filter is only sent as a request body when a name is given
    val body = when {
        // For example, a name of tea becomes the JSON body {"topCatergoryName":"tea"}; an empty
        // name leaves body null.
        topCategoryName.isNotEmpty() -> {
            UserManager.toRequestBody(
                    JSONObject().put("topCatergoryName", topCategoryName).toString()
            )
        }
        else -> null
    }

    val response = suspendCoroutine<GetRecommendSchemeResponse> { continuation ->
        val user = UserManager.userInfo.value
        // With no logged-in user, the uid is sent as an empty string.
        val uid = user?.uid ?: ""
        if (null == body) {
            Repository.settingApi.getRecommendScheme(uid, pageNo, pageSize)
                .enqueue(RecommendSchemeCallback(continuation))
        } else {
            // Each branch pairs its endpoint with its own callback type.
            Repository.settingApi.getRecommendSchemeByCategory(
                    body, uid,
                    pageNo, pageSize
            ).enqueue(RecommendSchemeCallback2(continuation))
        }
    }
    return if (response.code == 0 && response.result != null) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("获取推荐方案失败,${response.code}::${response.msg}."))
    }
}

class RecommendSchemeFetch(private val topCategoryName: String, private val pageNo: Int, private val pageSize: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getRecommendScheme(topCategoryName, pageNo, pageSize)
}
