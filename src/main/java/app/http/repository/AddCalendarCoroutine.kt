/*
 * Waits for the add-calendar callback's response and turns code 0 into success(true) and any other
 * code into a failure.
 */
package app.http.repository

import com.belveza.box.bean.Calendar
import kotlin.coroutines.suspendCoroutine

suspend fun addCalendar(calendar: Calendar): Result<Boolean> =
    suspendCoroutine {
        Repository.deviceMessageApi.addCalendar(calendar).enqueue(ResultResponseCallback(it))
    }
        .let {
            // Example: code 5 with msg busy fails with text ending in 5::busy.
            if (it.code != 0) return@let Result.failure(RuntimeException("添加日程失败," + it.code + "::" + it.msg + '.'))
            Result.success(true)
        }

class AddCalendarCoroutine(private val calendar: Calendar) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = addCalendar(calendar)
}
