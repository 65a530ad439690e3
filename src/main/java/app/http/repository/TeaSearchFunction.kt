/*
 * Searches teas by keyword and turns the reply code into a Result. TeaSearchFunction holds the
 * keyword so the search can be passed as a suspend () -> Result<Any>.
 */
package app.http.repository

import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetTeaSearchResponse
import kotlin.coroutines.suspendCoroutine

suspend fun getTeaSearch(keyword : String) : Result<Any>{
    val response: BaseResponse<*> = suspendCoroutine<GetTeaSearchResponse> { c ->
        Repository.settingApi.getTeaSearch(keyword).enqueue(GetTeaSearchCallback(c))
    }
    return when (response.code) {
        0 -> {
            if (response.result != null) {
                // The whole result object is returned here, not a list field inside it as in the
                // paged calls.
                Result.success(response.result)
            }else {
                Result.failure(RuntimeException("搜索茶饮失败,${response.code}::${response.msg}."))
            }
        }else -> {
        Result.failure(RuntimeException("搜索茶饮失败,${response.code}::${response.msg}."))
        }
    }
}

class TeaSearchFunction(private val keyword: String) : suspend () -> Result<Any> {
    override suspend fun invoke() = getTeaSearch(keyword)
}
