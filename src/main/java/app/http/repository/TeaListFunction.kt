/*
 * Fetches a page of tea encyclopedia entries of a given type and turns the reply code into a
 * Result. TeaListFunction holds the three arguments so the fetch can be passed around as a suspend
 * () -> Result<Any>.
 */
package app.http.repository

import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetTeaListResponse
import kotlin.coroutines.suspendCoroutine

/**
 * 获取饮品百科
 */
suspend fun getTeaList(pageNum : Int , pageSize : Int , type : Int) : Result<Any> {
    val response: BaseResponse<*> = suspendCoroutine<GetTeaListResponse> { c ->
        Repository.settingApi.getTeaBaikeList(type, pageNum, pageSize).enqueue(TeaListCallback(c))
    }
    return when (response.code) {
        0 -> {
            // Only code 0 with a non-null result succeeds, giving the baikeList inside Body. Code
            // 0 with a null result fails with a message ending in 0:: followed by the msg.
            if (response.result != null) {
                Result.success((response.result as GetTeaListResponse.Body).baikeList)
            }else {
                Result.failure(RuntimeException("获取饮品百科失败,${response.code}::${response.msg}."))
            }
        }else -> {
        Result.failure(RuntimeException("获取饮品百科失败,${response.code}::${response.msg}."))
        }
    }
}

class TeaListFunction(private val pageNum: Int, private val pageSize: Int, private val type: Int) : suspend () -> Result<Any> {
    override suspend fun invoke() = getTeaList(pageNum, pageSize, type)
}
