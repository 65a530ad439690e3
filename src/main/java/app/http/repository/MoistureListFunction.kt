/*
 * Fetches one page of moisture test records for the current user and turns the server's code into
 * a Result. MoistureListFunction stores the page arguments so the call can be passed as a suspend
 * () -> Result<Any>, for example as the block of fire.
 */
package app.http.repository

import com.belveza.box.http.response.GetMoistureListResponse
import com.belveza.box.http.response.BaseResponse
import kotlin.coroutines.suspendCoroutine

/**
 * 获取水分测试数据
 */
suspend fun getMoistureList(pageNum : Int , pageSize : Int) : Result<Any> {
    // Page values are sent as JSON strings, and a missing user sends an empty uid instead of
    // failing.
    val json = UserManager.toRequestBody("""{"uid":"${UserManager.userInfo.value?.uid ?: ""}","pageNum":"$pageNum","pageSize":"$pageSize"}""")
    val response: BaseResponse<*> = suspendCoroutine<GetMoistureListResponse> { c ->
        Repository.deviceApi.getMoistureList(json).enqueue(MoistureListCallback(c))
    }
    return when (response.code) {
        0 -> {
            // Code 0 with no result still fails, using the same message with 0 as the code.
            if (response.result != null) {
                Result.success((response.result as GetMoistureListResponse.Body).moistureList)
            }else {
                Result.failure(RuntimeException("获取水份测试数据失败,${response.code}::${response.msg}."))
            }
        }else -> {
        Result.failure(RuntimeException("获取水份测试数据失败,${response.code}::${response.msg}."))
        }
    }
}

class MoistureListFunction(private val pageNum: Int, private val pageSize: Int) : suspend () -> Result<Any> {
    override suspend fun invoke() = getMoistureList(pageNum, pageSize)
}
