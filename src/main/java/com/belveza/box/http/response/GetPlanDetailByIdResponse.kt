/*
 * Types the reply body as a Body wrapping a single Scheme.Detail in planDetail.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetPlanDetailByIdResponse : BaseResponse<GetPlanDetailByIdResponse.Body>() {
    class Body(
        val planDetail: Scheme.Detail
    )
}
