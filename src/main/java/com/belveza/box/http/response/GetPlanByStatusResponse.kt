/*
 * Types the reply body as a Body wrapping one list of Scheme.Plan entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetPlanByStatusResponse : BaseResponse<GetPlanByStatusResponse.Body>(){
    class Body(
        val drinktherapyDescList: List<Scheme.Plan>
    )
}
