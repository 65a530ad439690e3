/*
 * Types the reply body as one Body holding the novice flag, with no default.
 */
package com.belveza.box.http.response

class GetNoviceStatusResponse : BaseResponse<GetNoviceStatusResponse.Body>() {

    class Body(
        val novice: Boolean
    )
}
