/*
 * Calendar response whose body lists Calendar.CalendarItem entries, not whole Calendar objects.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Calendar

class GetCalendarListResponse: BaseResponse<GetCalendarListResponse.Body>() {

    class Body(
        val calendarList: List<Calendar.CalendarItem>
    )
}
