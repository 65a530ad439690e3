/*
 * Response whose body lists HealthyPlan.PlanStep entries under the drinkWaterTime field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.HealthyPlan

class GetHealthyPlanTimeResponse: BaseResponse<GetHealthyPlanTimeResponse.Body>() {

    class Body(
        val drinkWaterTime: List<HealthyPlan.PlanStep>
    )
}
