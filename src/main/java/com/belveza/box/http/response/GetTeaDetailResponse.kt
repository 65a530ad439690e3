/*
 * Types the reply body as a Body wrapping a single Tea in baikeInfo.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetTeaDetailResponse : BaseResponse<GetTeaDetailResponse.Body>() {
    class Body(
        val baikeInfo: Tea
    )
}
