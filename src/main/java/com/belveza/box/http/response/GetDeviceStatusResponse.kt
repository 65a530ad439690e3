/*
 * Response whose body holds exactly one DeviceStatus, under the status field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.DeviceStatus

class GetDeviceStatusResponse: BaseResponse<GetDeviceStatusResponse.Body>() {

    class Body(
        val status: DeviceStatus
    )
}
