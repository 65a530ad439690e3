/*
 * Types the remind-list reply body as a DeviceBody whose msgGroupByDevice holds one Body per
 * device.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar
import com.belveza.box.bean.Message

class GetRemindListResponse : BaseResponse<GetRemindListResponse.DeviceBody>() {

    class DeviceBody(
        val msgGroupByDevice: List<Body>
    ){
        /**
         * Each entry pairs deviceId and deviceFriendlyName with that device's unconfirmed Alarm,
         * Calendar and Message lists; no field has a default.
         */
        class Body(
            val deviceId: String,
            val deviceFriendlyName: String,
            val clockUnconfirmedList: List<Alarm>,
            val calendarUnconfirmedList:List<Calendar>,
            val voiceMailUnconfirmedList: List<Message>
        )
    }

}
