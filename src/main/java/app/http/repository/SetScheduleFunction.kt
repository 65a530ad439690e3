/*
 * Sends a HealthyPlan schedule and turns the reply code into a Result. Code 0 gives success(true)
 * whatever the result holds. Any other code gives a failure with the code and msg.
 * SetScheduleFunction wraps the call as a suspend () -> Result<Any>.
 */
package app.http.repository

import com.belveza.box.bean.HealthyPlan
import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun setUserSchedule(schedule : HealthyPlan) : Result<Any> {
    val response: ResultResponse = suspendCoroutine { c ->
        Repository.deviceApi.setUserSchedule(schedule).enqueue(ResultCallback14(c))
    }
    return when (response.code) {
        0 -> {
            Result.success(true)
        }else -> Result.failure(RuntimeException("设置作息时间数据失败,${response.code}::${response.msg}."))
    }
}

class SetScheduleFunction(private val schedule: HealthyPlan) : suspend () -> Result<Any> {
    override suspend fun invoke() = setUserSchedule(schedule)
}
