/*
 * Types the rename reply body as a Body of two strings, deviceName and deviceId.
 */
package com.belveza.box.http.response

class RenameDeviceResponse: BaseResponse<RenameDeviceResponse.Body>() {

    class Body(
        val deviceName: String,
        val deviceId: String
    )

}
