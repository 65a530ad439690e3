/*
 * Device list response; its body wraps the Device entries in deviceList.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Device

class GetDeviceListResponse: BaseResponse<GetDeviceListResponse.Body>() {

    class Body(
        val deviceList: List<Device>
    )
}
