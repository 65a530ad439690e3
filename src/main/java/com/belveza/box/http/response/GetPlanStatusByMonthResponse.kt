/*
 * Types the by-month reply body as a Body wrapping one PlanStatus.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetPlanStatusByMonthResponse: BaseResponse<GetPlanStatusByMonthResponse.Body>(){

    class Body(
        val monthPlanStatistics: PlanStatus
    )

    /**
     * uid, yearMonth and dayList have no defaults, and dayList holds Scheme.MonthStatus entries.
     */
    class PlanStatus(
        val uid: String,
        val yearMonth: String,
        val dayList: List<Scheme.MonthStatus>
    )

}
