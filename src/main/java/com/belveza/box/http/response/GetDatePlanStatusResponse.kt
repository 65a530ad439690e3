/*
 * Response whose body nests a DatePlanStatus under drinktherapyResult.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetDatePlanStatusResponse: BaseResponse<GetDatePlanStatusResponse.Body>() {

    class Body(
        val drinktherapyResult: DatePlanStatus
    )

    /**
     * Groups three Scheme status objects (drink water, physique, moisture) with a list of
     * Scheme.Plan entries.
     */
    class DatePlanStatus(
        val mapDrinkWater: Scheme.DrinkWaterStatus,
        val mapConstitution: Scheme.PhysiqueStatus,
        val mapMoisture: Scheme.MoistureStatus,
        val drinktherapyDescList: List<Scheme.Plan>
    )
}
