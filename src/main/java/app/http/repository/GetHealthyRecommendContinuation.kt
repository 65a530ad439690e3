package app.http.repository

import com.belveza.box.bean.Improve.Recommend
import com.belveza.box.http.response.GetHealthyRecommendResponse
import kotlin.coroutines.suspendCoroutine

/**
 * @description 推荐饮品
 */
suspend fun Repository.getHealthyRecommend(
    healthCode : String,//身体代码
    standard : Int
): Result<List<Recommend>?> {
    // standard is sent as a quoted string, so 3 becomes "3". healthCode is inserted as is, without
    // escaping.
    val json = StringBuilder()
        .append("{\"healthcode\":\"")
        .append(healthCode)
        .append("\",\"standard\":\"")
        .append(standard)
        .append("\"}")
        .toString()
    val requestBody = UserManager.toRequestBody(json)
    val getHealthyRecommendResponse = suspendCoroutine<GetHealthyRecommendResponse> { continuation ->
        commonApi.getHealthyRecommend(requestBody).enqueue(HealthyRecommendCallback(continuation))
    }
    val result = getHealthyRecommendResponse.result
    // Success requires both code 0 and a non-null result. The returned recommendList may still be
    // null.
    if (result != null && getHealthyRecommendResponse.code == 0) {
        return Result.success(result.recommendList)
    }
    val recommendListInfo = StringBuilder()
        .append("获取推荐饮品失败,")
        .append(getHealthyRecommendResponse.code)
        .append("::")
        .append(getHealthyRecommendResponse.msg)
        .append('.')
        .toString()
    // Failure carries the code and msg, for example "获取推荐饮品失败,-1::timeout.".
    return Result.failure(RuntimeException(recommendListInfo))
}

class GetHealthyRecommendContinuation(private val healthCode: String, private val standard: Int) : suspend () -> Result<List<Recommend>?> {
    constructor(healthCode: String, standard: Int, continuation: Any?) : this(healthCode, standard)

    override suspend fun invoke() = Repository.getHealthyRecommend(healthCode, standard)
}
