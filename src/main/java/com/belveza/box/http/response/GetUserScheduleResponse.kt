/*
 * Types the reply body as a Body wrapping a single Schedule in timetableInfo.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Schedule

class GetUserScheduleResponse: BaseResponse<GetUserScheduleResponse.Body>(){

    class Body(
        val timetableInfo: Schedule
    )
}
