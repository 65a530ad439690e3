/*
 * Types the by-date reply body as a Body whose brewsDrinkingDetail holds the task lists.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetPlanItemDetailByDateResponse : BaseResponse<GetPlanItemDetailByDateResponse.Body>(){
    class Body(
        val brewsDrinkingDetail: TaskDescList
    )

    /**
     * Both lists default to empty, so a TaskDescList built without arguments holds empty lists
     * rather than null.
     */
    class TaskDescList(
        val taskDetailList: List<Scheme.Task.Detail> = emptyList(),
        val taskDescList: List<Scheme.Task> = emptyList()
    )

}
