/*
 * Submits a calendar change and suspends until ModifyCalendarCallback resumes the coroutine. Code
 * 0 yields Result.success(true). Any other code, including the -1 the callback uses for transport
 * errors, yields a failure carrying code and msg.
 */
package app.http.repository

import com.belveza.box.bean.Calendar
import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun Repository.modifyCalendar(calendar: Calendar?): Result<Boolean>{
	val result = suspendCoroutine<ResultResponse> { continuation ->
		deviceMessageApi.modifyCalendar(calendar)
			.enqueue(ModifyCalendarCallback(continuation))
	}
	return if(result.code == 0){
		Result.success(true)
	}else{
		Result.failure(
			RuntimeException("修改日程失败," + result.code + "::" + result.msg + ".")
		)
	}
}

class ModifyCalendarContinuation(private val calendar: Calendar?) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = Repository.modifyCalendar(calendar)
}
