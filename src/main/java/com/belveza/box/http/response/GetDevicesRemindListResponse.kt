/*
 * Response whose body names one device by id and friendly name and carries its unconfirmed alarms,
 * calendars and voice mails as three separate lists.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar
import com.belveza.box.bean.Message

class GetDevicesRemindListResponse: BaseResponse<GetDevicesRemindListResponse.Body>() {

    class Body(
        val deviceId: String,
        val deviceFriendlyName: String,
        val clockUnconfirmedList: List<Alarm>,
        val calendarUnconfirmedList: List<Calendar>,
        val voiceMailUnconfirmedList: List<Message>
    )
}
