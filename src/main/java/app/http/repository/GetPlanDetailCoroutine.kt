/*
 * Fetches a plan's detail with awaitResponse instead of a callback.
 */
package app.http.repository

import com.belveza.box.bean.Scheme
import retrofit2.awaitResponse

/** A plan's detail by its drink number (or id), as the plan detail shows it; success needs code 0 and a result. */
suspend fun getPlanDetail(drinkNo: String): Result<Scheme.Detail?> {
    val response = Repository.chatApi.getPlanDetailDayList(drinkNo).awaitResponse().body()
    // A missing body, as from a non-2xx reply, fails with a null code and msg in the message.
    return if (response != null && response.code == 0 && response.result != null) {
        // planDetail itself may still be null; that is a success carrying null.
        Result.success(response.result.planDetail)
    } else {
        Result.failure(RuntimeException("获取计划详情失败,${response?.code}::${response?.msg}."))
    }
}

class GetPlanDetailCoroutine(private val drinkNo: String, continuation: Any? = null) : suspend () -> Result<Scheme.Detail?> {
    override suspend fun invoke() = getPlanDetail(drinkNo)
}
