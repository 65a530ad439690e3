/*
 * Alarm list response; its result wraps the Alarm entries in clockList.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Alarm

class GetAlarmListResponse: BaseResponse<GetAlarmListResponse.Body>() {

    class Body(
        val clockList: List<Alarm>
    )
}
