/*
 * Response whose body holds one HealthyPlan, under the ettTeaDrinktherapy field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.HealthyPlan

class GetHealthyPlanDetailResponse: BaseResponse<GetHealthyPlanDetailResponse.Body>() {

    class Body(
        val ettTeaDrinktherapy: HealthyPlan
    )
}
