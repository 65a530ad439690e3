/*
 * Fetches one page of the user's plans in a given status by suspending on the callback, and
 * returns the page's list untyped.
 */
package app.http.repository

import com.belveza.box.http.response.GetPlanByStatusResponse
import kotlin.coroutines.suspendCoroutine

/**
 * 按完成状态分页查询计划。 Success needs code 0 and a result; an empty uid is sent with no user.
 */
suspend fun getPlanByStatus(status: Int, page: Int, pageSize: Int): Result<Any?> {
    val response = suspendCoroutine<GetPlanByStatusResponse> {
        // status, page and pageSize go to the server as given; nothing here checks their ranges.
        Repository.chatApi.getPlanListByStatus(UserManager.userInfo.value?.uid ?: "", status, page, pageSize)
            .enqueue(GetPlanByStatusCallback(it))
    }
    return if (response.code == 0 && response.result != null) {
        // Only drinktherapyDescList is kept; it may be null and is still a success.
        Result.success(response.result.drinktherapyDescList)
    } else {
        Result.failure(RuntimeException("获取计划列表失败,${response.code}::${response.msg}."))
    }
}

class PlanByStatusLambda(private val status: Int, private val page: Int, private val pageSize: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = getPlanByStatus(status, page, pageSize)
}
