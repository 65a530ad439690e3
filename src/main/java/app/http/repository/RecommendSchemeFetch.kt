package app.http.repository

import com.belveza.box.http.response.BaseResponse
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * An empty topCategoryName selects the plain endpoint; any other value is posted as a JSON body.
 */
internal suspend fun getRecommendScheme(
        topCategoryName: String,
        pageNo: Int, pageSize: Int
): Result<Any?> {
    // A category filter is only sent as a request body when a name is given
    val body = when {
        topCategoryName.isNotEmpty() -> {
            UserSession.createJsonBody(
                    JSONObject().put("topCatergoryName", topCategoryName).toString()
            )
        }
        else -> null
    }

    val response = suspendCoroutine<BaseResponse> { continuation ->
        val user = UserSession.user
        // A missing user sends an empty uid rather than failing.
        val uid = user?.uid ?: ""
        // Each endpoint has its own callback class, so the two branches are not interchangeable.
        if (null == body) {
            settingApi.getRecommendScheme(uid, pageNo, pageSize)
                .enqueue(RecommendSchemeCallback(continuation))
        } else {
            settingApi.getRecommendSchemeByCategory(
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
