/*
 * Response whose body lists HealthyPlan entries under the teaDrinktherapyList field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.HealthyPlan

class GetHealthyPlanResponse: BaseResponse<GetHealthyPlanResponse.Body>() {

    class Body(
        val teaDrinktherapyList: List<HealthyPlan>
    )
}
